/*
 * Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not available here).
 * The stand-in loaders report it with code 3 ("No fill.") because there is no ad network.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
