/*
 * Stand-in for Google Mobile Ads' AdSize (play-services-ads is not available here).
 * Only the two adaptive factories the app calls; it holds nothing, as no ad ever loads to use it.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private AdSize() {
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize();
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
