/*
 * Stand-in for Google Mobile Ads' AdListener (play-services-ads is not available here).
 * Empty callbacks for the app to override; with no ad network only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdSwipeGestureClicked() {
    }
}
