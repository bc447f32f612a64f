// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime;

/**
 * A component of a screen.
 */
public interface Component {
    /**
     * Where the component's events go: its form.
     */
    HandlesEventDispatching getDispatchDelegate();
}
