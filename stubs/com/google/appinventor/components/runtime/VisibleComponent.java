// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * A component that shows as a view, added to its container when it is made.
 */
public abstract class VisibleComponent<V extends View> implements Component {
    protected final Form form;
    protected final V view;

    VisibleComponent(final ComponentContainer container, final V view) {
        this.form = container.$form();
        this.view = view;
        container.$add(view);
    }

    public V getView() {
        return view;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }
}
