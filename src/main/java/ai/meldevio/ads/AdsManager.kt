package ai.meldevio.ads

import ai.meldevio.R
import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Holds the one preloaded main interstitial and the time-based gap between two of them. Use the
 * shared instance.
 */
class AdsManager {

    private val logTag = "AdsManagerInter"
    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false

    /**
     * Seconds that must pass between two time-based interstitials, from the remote config.
     */
    private var intervalSeconds: Long = 10

    /**
     * When the last interstitial was closed, in ms; 0 before the first one.
     */
    private var lastShownAt = 0L

    fun loadInterstitialAd(context: Context, time: Long) {
        intervalSeconds = time
        if (isLoading || interstitialAd != null) return
        isLoading = true
        InterstitialAd.load(context,
            context.getString(R.string.main_interstitial),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    isLoading = false
                    interstitialAd = ad
                    Log.d(logTag, "onAdLoaded. main interstitial")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    Log.d(logTag, "onAdFailedToLoad. main interstitial ${loadAdError.code}")
                }
            })
    }

    /**
     * True when the time-based gap has passed since the last interstitial was closed.
     */
    fun isIntervalPassed(): Boolean =
        System.currentTimeMillis() - lastShownAt >= intervalSeconds * 1000

    /**
     * Shows the preloaded interstitial and calls onDone once it is closed or fails to show; with
     * none loaded, onDone runs at once. A new one is loaded after each show.
     */
    fun showInterstitial(activity: Activity, onDone: () -> Unit) {
        val ad = interstitialAd
        if (ad == null) {
            onDone()
            return
        }
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                lastShownAt = System.currentTimeMillis()
                onDone()
                loadInterstitialAd(activity, intervalSeconds)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onDone()
                loadInterstitialAd(activity, intervalSeconds)
            }
        }
        ad.show(activity)
    }

    companion object {
        val instance: AdsManager by lazy { AdsManager() }
    }
}
