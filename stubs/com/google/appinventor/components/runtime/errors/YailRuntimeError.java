// Stand-in for the component library (App Inventor's components): only what the app calls.
package com.google.appinventor.components.runtime.errors;

/**
 * An error in the app's blocks, with the type that titles its alert.
 */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(final String message, final String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
