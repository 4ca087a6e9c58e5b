package ai.meldevio.ads

import ai.meldevio.R
import ai.meldevio.utils.Preferences
import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

/**
 * One helper is shared by all screens, so mApNativeAd holds whichever native ad loaded last.
 */
class QTonzNative {

    private var mApNativeAd: ApNativeAd? = null

    /**
     * Uses the medium layout and the shimmer view with id shimmer_native. When purchased, the
     * container is hidden and adCallback never runs.
     */
    fun populateQTonzNativeAd(activity: Activity, nativeId: String, frameLayout: FrameLayout, adCallback: (ApNativeAd) -> Unit) {
        if (Preferences.prefsInstance.isPurchased().not()) {
            QtonzAd.getInstance().loadNativeAd(activity, nativeId, R.layout.native_medium,
                frameLayout,activity.findViewById(R.id.shimmer_native) ,object : AdCallback() {

                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        // Overwritten on every successful load.
                        mApNativeAd = nativeAd
                        adCallback.invoke(nativeAd)

                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.d(LOG_TAG,"onAdLoaded ")
                    }

                    override fun onAdFailedToLoad(i: LoadAdError?) {
                        super.onAdFailedToLoad(i)
                        // Empties the container on failure so nothing is left in it.
                        frameLayout?.removeAllViews()
                        Log.d(LOG_TAG,"onAdFailedToLoad: Cause:${i?.cause} Message:${i?.message} Code:${i?.code}")

                    }

                    override fun onAdFailedToShow(adError: AdError?) {
                        super.onAdFailedToShow(adError)
                        frameLayout?.removeAllViews()
                        Log.d(LOG_TAG,"onAdFailedToShow: Cause:${adError?.cause} Message:${adError?.message} Code:${adError?.code}")
                    }
                })
        } else {
            frameLayout.visibility = View.GONE
        }
    }

    /**
     * Loads with the shimmerContainerNative view but binds with the shimmer_native view. Both are
     * looked up in the activity and may be null.
     */
    fun populateQTonzNativeLargeAd(activity: Activity, nativeId: String, frameLayout: FrameLayout, adCallback: (ApNativeAd) -> Unit) {
        if (Preferences.prefsInstance.isPurchased().not()) {
            QtonzAd.getInstance().loadNativeAd(
                activity, nativeId, R.layout.native_large,
                frameLayout,activity.findViewById(R.id.shimmerContainerNative),

                object : AdCallback() {
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        mApNativeAd = nativeAd
                        // Callers receive the ad before populateNativeAdView puts it into
                        // frameLayout.
                        mApNativeAd?.let { adCallback.invoke(it) }


                        if (mApNativeAd != null) {

                            // Binds the loaded ad into frameLayout explicitly after loading.
                            QtonzAd.getInstance().populateNativeAdView(
                                activity, mApNativeAd, frameLayout, activity.findViewById(R.id.shimmer_native)
                            )
                        }

                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.d(LOG_TAG,"onAdLoaded ")

                    }

                    override fun onAdFailedToLoad(i: LoadAdError?) {
                        super.onAdFailedToLoad(i)
                        frameLayout?.removeAllViews()
                        Log.d(LOG_TAG,"onAdFailedToLoad: Cause:${i?.cause} Message:${i?.message} Code:${i?.code}")

                    }

                    override fun onAdFailedToShow(adError: AdError?) {
                        super.onAdFailedToShow(adError)
                        frameLayout?.removeAllViews()
                        Log.d(LOG_TAG,"onAdFailedToShow: Cause:${adError?.cause} Message:${adError?.message} Code:${adError?.code}")
                    }

                }
            )
        } else
            frameLayout.visibility = View.GONE
    }

    companion object {
        private const val LOG_TAG = "QTonzNativeLog"

        // Singleton instance
        @Volatile
        private var instance: QTonzNative? = null

        // Public static method to get the Singleton instance
        fun getInstance(): QTonzNative {
            return instance ?: synchronized(this) {
                instance ?: QTonzNative().also { instance = it }
            }
        }
    }

}
