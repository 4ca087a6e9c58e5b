/*
 * Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not available here).
 * Carries nothing: there is no ad network, so every load made with it fails with "no fill".
 */
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /** Accepted and ignored (BannerAdmobClass passes the "collapsible" extra). */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
