package ai.meldevio.ads

import ai.meldevio.R
import ai.meldevio.utils.Preferences
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Holds the one splash interstitial. Use the shared instance, so the load in MainActivity and the
 * later show use the same ad.
 */
class SplashInterstitialAds {

    private val logTag = "SplashInterstitial"
    private var splashAd: InterstitialAd? = null

    /**
     * Callers waiting for the running load; empty when no load is running.
     */
    private val waitingForLoad = ArrayList<() -> Unit>()

    /**
     * onLoaded runs once when the load ends, whether an ad came or not; a call during a running
     * load waits for that load. With an ad already loaded it runs right after this call returns.
     */
    fun loadSplashInterstitialAd(context: Context, onLoaded: () -> Unit) {
        if (splashAd != null) {
            Handler(Looper.getMainLooper()).post { onLoaded() }
            return
        }
        waitingForLoad.add(onLoaded)
        if (waitingForLoad.size > 1) return
        InterstitialAd.load(context,
            context.getString(R.string.splash_interstitial),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    splashAd = ad
                    Log.d(logTag, "onAdLoaded. splash interstitial")
                    loadEnded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(logTag, "onAdFailedToLoad. splash interstitial ${loadAdError.code}")
                    loadEnded()
                }
            })
    }

    private fun loadEnded() {
        val callbacks = ArrayList(waitingForLoad)
        waitingForLoad.clear()
        callbacks.forEach { it() }
    }

    /**
     * Shows the loaded ad and calls onDone once it is closed or fails to show; with no ad (or a
     * purchase) onDone runs at once.
     */
    fun showSplashInterstitialAd(activity: Activity, onDone: () -> Unit) {
        val ad = splashAd
        if (ad == null || Preferences.prefsInstance.isPurchased) {
            onDone()
            return
        }
        splashAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                adShown = true
            }

            override fun onAdDismissedFullScreenContent() {
                adShown = false
                onCloseCallback?.invoke()
                onDone()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                adShown = false
                onDone()
            }
        }
        ad.show(activity)
    }

    companion object {
        val instance: SplashInterstitialAds by lazy { SplashInterstitialAds() }

        /**
         * Called when a splash interstitial is closed.
         */
        var onCloseCallback: (() -> Unit)? = null

        /**
         * True while a splash interstitial is on screen.
         */
        var adShown = false
    }
}
