// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds components side by side.
 */
public class HorizontalArrangement extends VisibleComponent<LinearLayout> implements ComponentContainer {
    public HorizontalArrangement(final ComponentContainer container) {
        super(container, new LinearLayout(container.$form()));
    }

    @Override
    public Form $form() {
        return form;
    }

    @Override
    public void $add(final View child) {
        view.addView(child);
    }
}
