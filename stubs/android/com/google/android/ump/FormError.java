/*
 * Stand-in for Google's User Messaging Platform FormError (UMP is not available here).
 * A plain value; the stand-in never reports an error, so it only appears as a listener type.
 */
package com.google.android.ump;

public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
