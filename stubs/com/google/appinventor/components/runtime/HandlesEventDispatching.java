// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime;

/**
 * What runs the handlers of the events that components fire.
 */
public interface HandlesEventDispatching {
    /**
     * Runs the handler of componentName's event when that name is bound to the component;
     * returns whether it ran.
     */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    /**
     * Runs the handler for this event of any component of the component's type, if there is
     * one.
     */
    void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
