package ai.meldevio.ads

import ai.meldevio.utils.Preferences
import android.app.Activity
import android.util.Log
import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.funtion.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class QTonzSplashAppOpen  {

    fun loadAndShowAppOpenSplash(activity: Activity,adCallback:()->Unit,adId: String){

        // Ads load only while the splash flag is set. Otherwise, and for purchased users, the
        // callback runs immediately.
        if (AdsConstraints.isSplashFragment) {
            // Load and show app open splash ad
            if (Preferences.prefsInstance.isPurchased()) {
                // If the user has purchased premium features, invoke the ad callback
                adCallback.invoke()
            } else {
                // Load the app open splash ad
                AppOpenManager.getInstance().loadOpenAppAdSplash(
                    activity, adId, 1000L, 20000L, true,
                    object : AdCallback() {
                        // Only logs here. In this object adCallback is invoked solely from
                        // onNextAction.
                        override fun onAdFailedToLoad(i: LoadAdError?) {
                            super.onAdFailedToLoad(i)
                            // Log the failure to load the ad
                            Log.e("RemoteValue", "==> failedto load ${i?.code} ${i?.message} ")

                        }

                        override fun onAdSplashReady() {
                            super.onAdSplashReady()
                            // Log when the splash ad is ready
                            Log.e("RemoteValue", "==> onAdSplashReady")
                            // Check if the activity is not destroyed or finishing
                            if (!activity.isDestroyed && !activity.isFinishing) {
                            }
                        }

                        override fun onAdFailedToShow(adError: AdError?) {
                            super.onAdFailedToShow(adError)
                            // Log the failure to show the ad
                            Log.e("RemoteValue", "==> Error ${adError?.message}")
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            // Log when the ad is successfully loaded
                            Log.e("RemoteValue", "==> Loaded")
                        }

                        override fun onNextAction() {
                            super.onNextAction()
                            // Log the next action after ad interaction
                            Log.e("RemoteValue", "==> onNextAction")
                            // Check if the activity is not destroyed or finishing before invoking the callback
                            if (!activity.isDestroyed && !activity.isFinishing) {
                                // When the activity is finishing or destroyed, adCallback never
                                // runs, so the caller is not continued.
                                adCallback.invoke()
                            }
                        }
                    }
                )
            }
        } else {
            // If the AdsConstraints.isSplashFragment flag is not set, invoke the ad callback
            adCallback.invoke()
        }

    }

    /**
     * Shows an already-loaded splash ad with no purchase check. adCallback runs only from
     * onNextAction and only while the activity is alive.
     */
    fun showAdsOpenAppSplash(activity: Activity,adCallback: () -> Unit) {
        AppOpenManager.getInstance().showAppOpenSplash(activity, object : AdCallback() {
            override fun onNextAction() {
                super.onNextAction()
                if (!activity.isDestroyed && !activity.isFinishing)

                    adCallback.invoke()
            }
        })
    }


    companion object {
        // Singleton instance
        @Volatile
        private var instance: QTonzSplashAppOpen? = null

        // Public static method to get the Singleton instance
        fun getInstance(): QTonzSplashAppOpen {
            // Same double-checked singleton as the other ad helpers.
            return instance ?: synchronized(this) {
                instance ?: QTonzSplashAppOpen().also { instance = it }
            }
        }
    }

}
