// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * The activity that every screen runs in.
 */
public class AppInventorCompatActivity extends Activity {
    /** Whether the screen asks for the classic look; it is only recorded here. */
    private static boolean classicMode;

    public static void setClassicModeFromYail(final boolean classic) {
        classicMode = classic;
    }
}
