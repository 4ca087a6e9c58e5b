/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads is not available here).
 * Empty callbacks for the app to override; no full-screen ad ever loads, so none is ever called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
