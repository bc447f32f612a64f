// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    /**
     * Reports an error of the running app to the log.
     */
    public static void sendError(final String error) {
        // Only logged here; App Inventor's RetValManager queues the error for the companion to
        // fetch.
        Log.e("RetValManager", String.valueOf(error));
    }
}
