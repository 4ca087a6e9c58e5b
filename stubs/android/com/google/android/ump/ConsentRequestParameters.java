/*
 * Stand-in for Google's User Messaging Platform ConsentRequestParameters (UMP is not available here).
 * Carries nothing: the stand-in never requires consent.
 */
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
