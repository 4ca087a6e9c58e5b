package ai.meldevio.ads

import ai.meldevio.R
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.my_app.MyApplication
import ai.meldevio.utils.Preferences
import android.app.Activity
import android.content.Context
import android.util.Log
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApInterstitialAd
import com.ads.qtonz.funtion.AdCallback
import com.google.android.gms.ads.LoadAdError
import java.util.concurrent.TimeUnit

/**
 * Ad helper whose timing state (next-ad times, interval, failure counter) lives in the companion
 * object, so every instance shares it.
 */
class QTonzMainInterstital  {

    /**
     * Shows no ad when offline or purchased; onAdCallBack is then invoked at once.
     */
    fun loadAndShowMainInterstitial(context: Context, onAdCallBack: () -> Unit, adsTime: Long) {
        // Stored so that later showQAdAfterTime calls reuse this interval.
        adIntervalFromFirebase = adsTime

        if (context.isInternetAvailable() && !Preferences.prefsInstance.isPurchased()) {
            QtonzAd.getInstance().loadAndShowIntersialAd(
                context,  context.resources.getString(R.string.main_interstitial), object : AdCallback() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        Log.d(LOG_TAG, "onAdClosed:MAIN INTER ")
                    }

                    override fun onNextAction() {
                        super.onNextAction()
                        onAdCallBack.invoke()
                        Log.d(LOG_TAG, "onNextAction:MAIN INTER ")
                        // The gate is set only after the ad flow finishes, in epoch seconds. For
                        // example, now 1000 s plus an interval of 10 gives 1010.
                        delayForNextAd = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + adIntervalFromFirebase

                    }


                    override fun onAdImpression() {
                        super.onAdImpression()
                        Log.d(LOG_TAG, "onAdImpression:MAIN INTER ")
                    }

                    override fun onApInterstitialLoad(apInterstitialAd: ApInterstitialAd?) {
                        super.onApInterstitialLoad(apInterstitialAd)
                        // The caller goes on from onNextAction, after the ad, or from
                        // onAdFailedToLoad.
                        Log.d(LOG_TAG, "onApInterstitialLoad:MAIN INTER ")

                    }

                    override fun onAdFailedToLoad(i: LoadAdError?) {
                        super.onAdFailedToLoad(i)
                        // counter stops rising at 2, but onCloseCallback runs on every failure
                        // either way.
                        if (counter == 2) {
                            SplashInterstitialAds.onCloseCallback?.invoke()
                        } else {
                            counter++
                            SplashInterstitialAds.onCloseCallback?.invoke()
                        }
                        // Clears the splash flag so later code treats no ad as shown.
                        SplashInterstitialAds.adShown = false
                        onAdCallBack.invoke()
                        Log.d(LOG_TAG, "onAdFailedToLoad:MAIN INTER ")
                    }
                }
            )
        } else {
            onAdCallBack.invoke()
        }
    }

    /**
     * This also writes adsTime into the shared interval. showQAdAfter30SecTime passes the current
     * interval, so showQAdAfterTime keeps its delay. The ad id comes from the remote config key
     * "inter_scan" and is null if the app or config is null.
     */
    fun loadAndShow30secMainInterstitial(context: Context, onAdCallBack: () -> Unit, adsTime: Long) {
        adIntervalFromFirebase = adsTime

        if (context.isInternetAvailable() && !Preferences.prefsInstance.isPurchased()) {
            QtonzAd.getInstance().loadAndShowIntersialAd(
                context,  MyApplication.instance?.mFirebaseRemoteConfig?.getString("inter_scan"), object : AdCallback() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        Log.d(LOG_TAG, "onAdClosed:MAIN INTER ")
                    }

                    override fun onNextAction() {
                        super.onNextAction()
                        onAdCallBack.invoke()
                        Log.d(LOG_TAG, "onNextAction:MAIN INTER ")
                        // Fixed 30-second gate. For example, now 1000 s gives 1030.
                        thirtySecDelayForNextAd = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 30

                    }


                    override fun onAdImpression() {
                        super.onAdImpression()
                        Log.d(LOG_TAG, "onAdImpression:MAIN INTER ")
                    }

                    override fun onApInterstitialLoad(apInterstitialAd: ApInterstitialAd?) {
                        super.onApInterstitialLoad(apInterstitialAd)
                        Log.d(LOG_TAG, "onApInterstitialLoad:MAIN INTER ")

                    }

                    override fun onAdFailedToLoad(i: LoadAdError?) {
                        super.onAdFailedToLoad(i)
                        if (counter == 2) {
                            SplashInterstitialAds.onCloseCallback?.invoke()
                        } else {
                            counter++
                            SplashInterstitialAds.onCloseCallback?.invoke()
                        }
                        SplashInterstitialAds.adShown = false
                        onAdCallBack.invoke()
                        Log.d(LOG_TAG, "onAdFailedToLoad:MAIN INTER ")
                    }
                }
            )
        } else {
            onAdCallBack.invoke()
        }
    }


    fun showQAdAfterTime(activity: Activity, onAdClosed: () -> Unit) {
        // delayForNextAd starts at 0, so the first call always tries to show an ad.
        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) >= delayForNextAd) {
            loadAndShowMainInterstitial(activity, onAdClosed, adIntervalFromFirebase)
        } else {
            // When the gate is closed, the caller continues at once without an ad.
            onAdClosed.invoke()
        }
    }

    fun showQAdAfter30SecTime(activity: Activity, onAdClosed: () -> Unit) {
        if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) >= thirtySecDelayForNextAd) {
            loadAndShow30secMainInterstitial(activity, onAdClosed, adIntervalFromFirebase)
        } else {
            onAdClosed.invoke()
        }
    }

    companion object {
        private const val LOG_TAG = "AppOpenManagerMain"

        // Singleton instance
        @Volatile
        private var instance: QTonzMainInterstital? = null

        // Earliest time, in seconds, at which the next ad may be shown
        private var delayForNextAd: Long = 0
        /**
         * Shared by both loaders and writable from outside this class.
         */
        var counter: Int = 0
        /**
         * Seconds, with a default of 10 until a load call sets it.
         */
        var adIntervalFromFirebase: Long = 10
        private var thirtySecDelayForNextAd: Long = 0

        // Public static method to get the Singleton instance
        fun getInstance(): QTonzMainInterstital {
            // Double-checked locking. @Volatile lets the unsynchronized first read see the
            // published instance.
            return instance ?: synchronized(this) {
                instance ?: QTonzMainInterstital().also { instance = it }
            }
        }
    }
}
