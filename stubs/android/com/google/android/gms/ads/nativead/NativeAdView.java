/*
 * Stand-in for Google Mobile Ads' NativeAdView (play-services-ads is not available here).
 * A plain FrameLayout (usable as a layout root); destroy() does nothing, as it never holds an ad.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void destroy() {
    }
}
