/*
 * Stand-in for Google's User Messaging Platform ConsentForm (UMP is not available here).
 * Only the dismissed-listener SAM type; the stand-in never shows a form.
 */
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
