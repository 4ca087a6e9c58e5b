/*
 * Stand-in for Google Mobile Ads' RewardedAd (play-services-ads is not available here).
 * There is no ad network: load posts one onAdFailedToLoad (code 3, "No fill.") on the main looper,
 * never synchronously, so no RewardedAd is ever handed out.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() ->
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
