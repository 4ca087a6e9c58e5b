package ai.meldevio.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Native ad cards. The ad SDK here is a stand-in with no native ad loader, so no native ad ever
 * arrives: every request ends, after the call returns, as a failed load (shimmer stopped, shimmer
 * and container hidden, onAdFailed called once).
 */
object NativeAdsManager {

    fun loadAndShowNativeAd(
        activity: Activity,
        shimmerLayout: ShimmerFrameLayout,
        adId: String,
        layoutId: Int,
        container: FrameLayout,
        onAdLoaded: (NativeAd, NativeAdView) -> Unit = { _, _ -> },
        onAdFailed: () -> Unit = {}
    ) {
        Handler(Looper.getMainLooper()).post {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
            container.visibility = View.GONE
            onAdFailed()
        }
    }
}
