// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends VisibleComponent<TextView> {
    public Label(final ComponentContainer container) {
        super(container, new TextView(container.$form()));
    }

    public void Text(final String text) {
        view.setText(text);
    }
}
