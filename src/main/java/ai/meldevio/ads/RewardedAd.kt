/*
 * Keeps at most one loaded rewarded ad in a process-wide object. loadRewardedAd stores the ad when
 * the load succeeds, and isAdLoaded reports whether one is held. showRewardedAd attaches a content
 * callback, shows the ad and passes any earned reward to the caller. Dismissal drops the held ad,
 * so each show needs a fresh load first.
 */
package ai.meldevio.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

object RewardedAd {

    /**
     * A failed load does not touch this field, so an earlier ad that has not been shown stays
     * available.
     */
    private var rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd? = null
    private const val TAG: String = "TAG_Rewarded"
    val isAdLoaded: Boolean get() = rewardedAd != null
    fun loadRewardedAd(context: Context, adUnitId: String) {
        Log.e(TAG, "call for load rewarded")
        val request = AdRequest.Builder().build()
        com.google.android.gms.ads.rewarded.RewardedAd.load(
            context,
            adUnitId,
            request,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e(TAG, "onAdFailedToLoad rewarded  $loadAdError ")
                }

                override fun onAdLoaded(ad: com.google.android.gms.ads.rewarded.RewardedAd) {
                    rewardedAd = ad

                    Log.e(TAG, "onAdLoaded loaded")
                }
            })
    }

    /**
     * With no ad held, both ?. calls are skipped, nothing is logged and onUserEarnedReward never
     * runs, so callers can check isAdLoaded first.
     */
    fun showRewardedAd(activity: Activity, onUserEarnedReward: (RewardItem) -> Unit) {
        // The callback is set before show so that it is already attached when the full-screen
        // events arrive.
        rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                Log.e(TAG, "onAdClicked: ")
            }

            override fun onAdDismissedFullScreenContent() {
                rewardedAd = null
                Log.e(TAG, "onAdDismissedFullScreenContent")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // The failed ad is dropped like a dismissed one, so the next show needs a new load.
                rewardedAd = null
                Log.e(TAG, "onAdFailedToShowFullScreenContent: ")
            }

            override fun onAdImpression() {
                Log.e(TAG, "onAdImpression: ")
            }

            override fun onAdShowedFullScreenContent() {
                Log.e(TAG, "onAdShowedFullScreenContent: ")
            }
        }

        // The RewardItem from the SDK is passed through to the caller unchanged.
        rewardedAd?.show(activity) { rewardItem ->
            onUserEarnedReward(rewardItem)
        }
    }
}
