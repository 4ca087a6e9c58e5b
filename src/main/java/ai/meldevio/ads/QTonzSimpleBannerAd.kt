package ai.meldevio.ads

import android.app.Activity
import com.ads.qtonz.ads.QtonzAd

class QTonzSimpleBannerAd {

    /**
     * No purchase or connectivity check here, unlike the native and interstitial helpers.
     */
    fun showBanner(activity: Activity, adId:String){
        QtonzAd.getInstance().loadBanner(activity, adId)

    }

    companion object {
        private const val LOG_TAG = "QTonzBanner"

        @Volatile
        private var instance: QTonzSimpleBannerAd? = null

        fun getInstance(): QTonzSimpleBannerAd {
            return instance ?: synchronized(this) {
                instance ?: QTonzSimpleBannerAd().also { instance = it }
            }
        }
    }

}
