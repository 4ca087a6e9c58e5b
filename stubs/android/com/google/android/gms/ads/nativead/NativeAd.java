/*
 * Stand-in for Google Mobile Ads' NativeAd (play-services-ads is not available here).
 * Only a type with destroy(): there is no ad network, so no NativeAd is ever made.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract void destroy();
}
