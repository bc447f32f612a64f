// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime.errors;

/**
 * An operation that needs a permission the user has not given.
 */
public class PermissionException extends RuntimeException {
    private final String permissionNeeded;

    public PermissionException(final String permissionNeeded) {
        super("Unable to complete the operation because the user denied permission: " + permissionNeeded);
        this.permissionNeeded = permissionNeeded;
    }

    public String getPermissionNeeded() {
        return permissionNeeded;
    }
}
