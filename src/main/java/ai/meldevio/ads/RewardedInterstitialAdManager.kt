/*
 * Keeps at most one rewarded interstitial ad in a process-wide object. When loadAd succeeds, it
 * stores the ad and attaches a content callback that drops it after dismissal or a failure to
 * show; a failed load also clears the field. showAd shows the held ad and reports an earned reward
 * through a callback with no arguments, or only logs when nothing is loaded. isAdLoaded lets
 * callers check before showing.
 */
package ai.meldevio.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

object RewardedInterstitialAdManager {

    private var rewardedInterstitialAd: RewardedInterstitialAd? = null
    private const val TAG = "TAG_RewardedInterstitial"

    val isAdLoaded: Boolean
        get() = rewardedInterstitialAd != null

    fun loadAd(activity: Activity, adUnitId: String) {
        Log.d(TAG, "Loading rewarded interstitial ad")
        val adRequest = AdRequest.Builder().build()

        RewardedInterstitialAd.load(
            activity,
            adUnitId,
            adRequest,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e(TAG, "Failed to load rewarded interstitial ad: ${adError.message}")
                    // This discards any ad held from an earlier load, so isAdLoaded is false after
                    // every failed load.
                    rewardedInterstitialAd = null
                }

                override fun onAdLoaded(ad: RewardedInterstitialAd) {
                    rewardedInterstitialAd = ad
                    Log.d(TAG, "Rewarded interstitial ad loaded")

                    // The callback is attached here at load time rather than in showAd. Each
                    // loaded ad therefore clears the field itself once it is dismissed or fails to
                    // show, and another loadAd is needed before the next show.
                    rewardedInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdClicked() {
                                Log.d(TAG, "Ad was clicked.")
                            }

                            override fun onAdDismissedFullScreenContent() {
                                Log.d(TAG, "Ad dismissed fullscreen content.")
                                rewardedInterstitialAd = null
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.e(TAG, "Ad failed to show fullscreen content: ${adError.message}")
                                rewardedInterstitialAd = null
                            }

                            override fun onAdImpression() {
                                Log.d(TAG, "Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d(TAG, "Ad showed fullscreen content.")
                            }
                        }
                }
            }
        )
    }

    /**
     * The RewardItem is dropped, so the caller learns only that a reward was earned. With no ad
     * loaded, onUserEarnedReward never runs and the log line is the only sign.
     */
    fun showAd(activity: Activity, onUserEarnedReward: () -> Unit) {
        rewardedInterstitialAd?.let { ad ->
            ad.show(activity, OnUserEarnedRewardListener {
                onUserEarnedReward()
            })
        } ?: run {
            Log.e(TAG, "Rewarded interstitial ad is not loaded")
        }
    }
}
