// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;

/**
 * A button; a tap fires Click.
 */
public class Button extends VisibleComponent<android.widget.Button> {
    public Button(final ComponentContainer container) {
        super(container, new android.widget.Button(container.$form()));
        view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
    }

    public void BackgroundColor(final int argb) {
        // Every value becomes a flat fill here; App Inventor's button restores its standard look
        // for the default colour.
        view.setBackgroundColor(argb);
    }

    public void Text(final String text) {
        view.setText(text);
    }

    public void TextColor(final int argb) {
        view.setTextColor(argb);
    }

    /**
     * Pixels, or -1000 - p for p percent of the screen's width.
     */
    public void Width(final int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width <= -1000 ? form.getResources().getDisplayMetrics().widthPixels * (-1000 - width) / 100 : width;
        view.setLayoutParams(params);
    }
}
