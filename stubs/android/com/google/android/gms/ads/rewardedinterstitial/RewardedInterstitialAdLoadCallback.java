/*
 * Stand-in for Google Mobile Ads' RewardedInterstitialAdLoadCallback (play-services-ads is not
 * available here). Empty callbacks; the stand-in RewardedInterstitialAd.load only ever calls
 * onAdFailedToLoad.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {

    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
