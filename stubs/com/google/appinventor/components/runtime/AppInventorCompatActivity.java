// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * The activity that every screen runs in.
 */
public class AppInventorCompatActivity extends Activity {
    /** Screens here have one look, so the classic one changes nothing. */
    public static void setClassicModeFromYail(final boolean classic) {
    }
}
