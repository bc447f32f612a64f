// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * A component that holds others: the form or an arrangement.
 */
public interface ComponentContainer {
    Form $form();

    /**
     * Adds a component's view after the ones already there.
     */
    void $add(View view);
}
