/*
 * Loads AdMob banners in three styles into a caller-supplied FrameLayout, while a shimmer
 * placeholder shows until an ad arrives. Each loader builds a fresh AdView, sizes it from the
 * display width converted from pixels to dp, attaches it to the frame, sends an AdRequest and
 * installs an AdListener that hides the shimmer on success. The adaptive and collapsible loaders
 * also switch the surrounding ConstraintLayouts visible. The collapsible loader stores its view in
 * the shared adView field, adds a "collapsible" network extra, and passes the loaded view to a
 * callback.
 */
package ai.meldevio.ads

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object BannerAdmobClass {
    private const val TAG = "TAG_BannerSimple"
    /**
     * Holds the view from the most recent loadCollapsibleBanner call, and only that method assigns
     * it; reading it before the first such call throws, as with any lateinit property.
     */
    lateinit var adView:AdView

    //    ####################   adaptive banner    ######################

    private  fun adaptiveBannerAdSize(context:Context): AdSize {
        // Works in dp: for example, widthPixels 1080 and heightPixels 2340 at density 2.75 give a
        // width of 392 and a height cap of 850 * 0.4 = 340.
        val displayMetrics = context.resources.displayMetrics
        val density = displayMetrics.density
        val adWidthPixels: Float = displayMetrics.widthPixels.toFloat()
        val adWidth: Int = (adWidthPixels / density).toInt()

        // The ad may take up to 40% of the screen height.
        val adHeight: Int =
            (0.4 * ((displayMetrics.heightPixels / density).toInt())).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight)


    }

    fun loadAdaptiveBannerAdBanner(
        context: Context,
        id: String,
        parentConstraintLayout: ConstraintLayout,
        mainConstraintLayout: ConstraintLayout,
        shimmerLayout: ShimmerFrameLayout,
        frameLayout: FrameLayout,
    ) {
        // With an empty id nothing happens: no view is created and no layout visibility changes.
        if (id.isNotEmpty()) {
            val adView = AdView(context)
            adView.adUnitId = id
            parentConstraintLayout.visibility = VISIBLE
            mainConstraintLayout.visibility = VISIBLE
            frameLayout.visibility = VISIBLE
            // Clearing first keeps repeated loads from stacking several AdViews in the same frame.
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.adSize = adaptiveBannerAdSize(context)
            adView.loadAd(adRequest)


            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.e("adaptive**", "onAdFailedToLoad:" + adError)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.e("adaptive**", "onAdLoaded")
                    // The shimmer is hidden only on success; after a failure it stays as it was
                    // and the frame stays visible.
                    shimmerLayout.visibility = GONE
                }
            }
        }
    }

    //    ####################   collapsible banner    ######################

    private  fun getAdSizeColl(containerActivity: Activity, frameLayout: FrameLayout): AdSize {
        // Use the container width, or the screen width if the container isn't laid out yet.
        val display: Display = containerActivity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val rect = Rect()
        containerActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Right after addView the frame has usually not been measured yet, so its width can still
        // be 0 here.
        var adWidthPixels = frameLayout.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // For example, a 1080-pixel width at density 2.75 gives an ad width of 392 dp, and the SDK
        // picks the matching anchored height.
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive banner with orientation.
        return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(containerActivity, adWidth)
    }
    fun loadCollapsibleBanner(
        context: Context?,
        activity: Activity,
        adUnitId: String?,
        parentConstraintLayout: ConstraintLayout,
        mainConstraintLayout: ConstraintLayout,
        shimmerLayout: ShimmerFrameLayout,
        frameLayout: FrameLayout,
        isInitiallyCollapsed: Boolean,
        collapsePosition: String?,
        adsViewCallback : (adView: AdView) -> Unit
    ) {
         adView = AdView(context!!)
        if (::adView.isInitialized) {
            // This load's own view, handed on below even if a later load replaces the field.
            val loadingAdView = adView
            // The id is force-unwrapped, so a null adUnitId throws here before any view is
            // attached.
            adView.adUnitId = adUnitId!!
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
            adView.adSize = getAdSizeColl(activity, frameLayout)
            mainConstraintLayout.visibility = VISIBLE
            // When collapsed at start, the frame stays hidden until onAdLoaded makes it visible.
            frameLayout.visibility = if (isInitiallyCollapsed) View.GONE else VISIBLE
            val extras = Bundle()
            // The position string goes in the "collapsible" extra, which AdMobAdapter receives
            // through the bundle below.
            extras.putString("collapsible", collapsePosition)
            val adRequest = AdRequest.Builder().addNetworkExtrasBundle(
                AdMobAdapter::class.java, extras).build()
            adView.loadAd(adRequest)

            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // On failure only the frame is hidden; the shimmer and the outer layouts keep
                    // their current visibility, and the callback never runs.
                    frameLayout.visibility = GONE
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    shimmerLayout.visibility = GONE
                    frameLayout.visibility = VISIBLE
                    // Runs only on a successful load and hands over the view that loaded.
                    adsViewCallback(loadingAdView)
                }


            }

        }
    }


    fun loadBannerSimple(
        context: Context,
        adUnitId: String,
        frameView: FrameLayout,
        shimmerView: ShimmerFrameLayout,
    ) {
        // The shimmer runs until onAdLoaded stops it; a failed load leaves it animating.
        shimmerView.startShimmer()
        val adView = AdView(context)
        adView.adUnitId = adUnitId
        // Unlike the other loaders, the frame is not cleared first, so any views already in it
        // remain next to the new ad.
        frameView.addView(adView)
        val adRequest = AdRequest.Builder().build()
        // Size the ad to the screen width.
        adView.adSize = getAdSizeSimple(context)
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failure is only logged; the shimmer and frame are left unchanged.
                Log.e(TAG, "onAdFailedToLoad banner: ${loadAdError.message}   ${loadAdError.cause}")
            }

            override fun onAdLoaded() {
                shimmerView.stopShimmer()
                shimmerView.visibility = GONE
                Log.e(TAG, "onAdLoaded:  banner simple")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Log.e(TAG, "onAdLoaded:  banner simple")
            }

            override fun onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked()
                Log.e(TAG, "onAdLoaded:  banner simple")
            }


        }


    }

    private fun getAdSizeSimple(context: Context): AdSize {
        val density = context.resources.displayMetrics.density
        val adWidthPixels = context.resources.displayMetrics.widthPixels.toFloat()
        // Uses the full screen width in dp rather than the frame's width, so the ad matches the
        // screen even when the frame is narrower.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            context,
           (adWidth)
        )

    }


}
