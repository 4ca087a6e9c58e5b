/*
 * Holds one app-open ad for the splash screen in a single shared instance. loadSplashAppOpen
 * fetches the ad and calls back whether or not it loaded. showOpenAd then either shows the ad or,
 * when there is no ad, the user has purchased, or there is no connection, calls back at once. A
 * show made before any load succeeds falls through to that immediate callback.
 */
package ai.meldevio.ads

import ai.meldevio.R
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.utils.Preferences
import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class OpenAppSplashNew {

    /**
     * Set only in onAdLoaded; a failed load leaves any earlier ad in place.
     */
    private var splashAppOpenAd: AppOpenAd? = null
    private val logTag = "AppOpenManagerSplash"
    companion object {
        @Volatile
        private var instance: OpenAppSplashNew? = null
        /**
         * Double-checked locking: the unlocked read skips the lock once the instance exists, and
         * the second check inside synchronized stops two threads from each creating one.
         */
        fun getInstance(): OpenAppSplashNew {
            return instance ?: synchronized(this) {
                instance ?: OpenAppSplashNew().also { instance = it }
            }
        }
    }


    /**
     * The callback runs on both success and failure, so the caller moves on either way and only
     * learns the outcome when showOpenAd does or does not find an ad.
     */
    fun loadSplashAppOpen(context: Activity, onAdCallBack: () -> Unit) {
        AppOpenAd.load(context,
            context.getString(R.string.app_open_splash),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    onAdCallBack()
                    Log.d(logTag, "onAdFailedToLoad. open app splash ${loadAdError.code}")
                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    splashAppOpenAd = appOpenAd
                    onAdCallBack()

                    Log.d(logTag, "onAdLoaded. open app splash ")
                }
            })

    }


    /**
     * All three checks must pass before the ad is shown. When it is shown, onAdFailedOrShowed
     * waits for dismissal or a failure to show; otherwise it runs right away.
     */
    fun showOpenAd(activity: Activity, onAdFailedOrShowed:()->Unit){
        if (splashAppOpenAd != null && !Preferences.prefsInstance.isPurchased && activity.isInternetAvailable()) {
            splashAppOpenAd?.show(activity)
            splashAppOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    onAdFailedOrShowed()
                    Log.d(logTag, "dismiss invoke")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    onAdFailedOrShowed()
                    Log.d(logTag, "failed to show invok ")
                }
            }
        }
        else{
            onAdFailedOrShowed()
            Log.d(logTag, "else invoke ")
        }
    }
}
