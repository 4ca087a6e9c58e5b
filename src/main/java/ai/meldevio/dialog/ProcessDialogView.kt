/*
 * Shows a full-screen processing overlay in place of the main layout. Showing it hides the main
 * layout and bottom navigation, clears the back-press flag, colours the overlay for the current
 * theme, loops three Lottie animations and may load a banner ad. Hiding it sets the flag again,
 * cancels the animation loop and swaps the layouts back. The loop's job is held per instance, so
 * hiding cancels only a loop started through the same instance; a lazily created shared instance
 * is available through getInstance.
 */
package ai.meldevio.dialog

import ai.meldevio.activity.MainActivity
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.my_app.MyApplication
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ads.qtonz.R
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.funtion.AdCallback
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ProcessDialogView {

    companion object {
        /**
         * Volatile with the double check under synchronized means concurrent first calls create at
         * most one instance.
         */
        @Volatile
        private var instance: ProcessDialogView? = null
        /**
         * False from showDialogProcessing until hideDialogProcessing sets it true again.
         */
        var enableBackPress:Boolean = true
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: ProcessDialogView().also { instance = it }
        }
        /**
         * Set true once any banner load succeeds; this class never sets it back to false.
         */
        var bannerLoaded:Boolean = false
    }
    /**
     * Null until the first show; holds the running animation loop so hide or a later show can
     * cancel it.
     */
    private var animationJob: Job? = null
    fun showDialogProcessing(
        activity: Activity,
        clMainLayout: ConstraintLayout,
        clDialogLayout: ConstraintLayout,
        textView: TextView,
        banerView: View,
        animation1: LottieAnimationView,
        animation2: LottieAnimationView,
        animation3: LottieAnimationView
    ) {

        enableBackPress = false
        (activity as MainActivity).hideBottomNavigation()

        updateUIForMode(activity, textView, clDialogLayout)
        startAnimations(activity, animation1, animation2, animation3)
        MyApplication.firebaseAnalytics("loading_view",
            "user wait for loading after scan", activity)
        // Empties the banner container so a banner from an earlier show is gone before a new one
        // may load.
        banerView.findViewById<FrameLayout>(R.id.banner_container).removeAllViews()
        clMainLayout.visibility = View.GONE
        // The banner load runs asynchronously, so the overlay becomes visible without waiting for
        // it.
        checkIfAdAllowed(activity, banerView)
        clDialogLayout.visibility = View.VISIBLE
    }

    fun hideDialogProcessing(activity: Activity, clMainLayout: ConstraintLayout, clDialogLayout: ConstraintLayout) {

        enableBackPress = true
        // Cancellation takes effect at the loop's next delay, which is a suspension point.
        animationJob?.cancel()
        clMainLayout.visibility = View.VISIBLE
        clDialogLayout.visibility = View.GONE
    }

    private fun checkIfAdAllowed(activity: Activity, banerView: View) {
        if (isInternetAvailable(activity)) {
            if (!Preferences.prefsInstance.isPurchased) {
                val remoteConfig = MyApplication.getInstance()?.mFirebaseRemoteConfig
                // A null remote config yields null here, which never equals "on", so no banner is
                // requested.
                if (remoteConfig?.getString("banner_loading_on_off") == "on") {
                    val bannerId = MyApplication.getInstance()?.mFirebaseRemoteConfig?.getString("banner_loading")
                    bannerId?.let { showBanner(activity, banerView, it) }
                }
            }
        }
    }

    fun showBanner(activity: Activity, banerView: View,id: String) {
        banerView.visibility = View.VISIBLE
        // Only load success and show failure are overridden; every other callback keeps
        // AdCallback's behaviour.
        QtonzAd.getInstance().loadBanner(activity, id, object : AdCallback() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                bannerLoaded = true
                Log.d("ProcessDialogBanner", "onAdLoaded: ")
            }

            override fun onAdFailedToShow(adError: AdError?) {
                super.onAdFailedToShow(adError)
                Log.d(
                    "ProcessDialogBanner",
                    "onAdFailedToShow: " + adError?.message + " " + adError?.code
                )
            }
        })
    }

    private fun startAnimations(
        activity: Activity,
        animation1: LottieAnimationView,
        animation2: LottieAnimationView,
        animation3: LottieAnimationView
    ) {
        // The theme is read once per show, so a theme change mid-loop keeps the set chosen at
        // start.
        val animations = if (Constant.isDarkModeEnabled) {
            listOf(
                ai.meldevio.R.raw.anim_one_w,
                ai.meldevio.R.raw.anim_two_w,
                ai.meldevio.R.raw.anim_three_w
            )
        } else {
            listOf(
                ai.meldevio.R.raw.anim_one,
                ai.meldevio.R.raw.anim_two,
                ai.meldevio.R.raw.anim_three
            )
        }

        // Cycles the three animations, 2000 ms each, one full round every 6 s, until the view is
        // hidden or shown again.
        animationJob?.cancel()
        // Runs on the main dispatcher because it changes views. The scope is not tied to any
        // lifecycle, so cancelling animationJob is the only thing that stops it.
        animationJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                animation1.setAnimation(animations[0])
                animation1.visibility = View.VISIBLE
                animation2.visibility = View.GONE
                animation3.visibility = View.GONE
                animation1.playAnimation()
                delay(2000)
                animation2.setAnimation(animations[1])
                animation1.visibility = View.GONE
                animation2.visibility = View.VISIBLE
                animation3.visibility = View.GONE
                animation2.playAnimation()
                delay(2000)
                animation3.setAnimation(animations[2])
                animation1.visibility = View.GONE
                animation2.visibility = View.GONE
                animation3.visibility = View.VISIBLE
                animation3.playAnimation()
                delay(2000)
                // Hides the third view before the loop restarts with the first, so each round of
                // three 2000 ms steps takes 6000 ms.
                animation3.visibility = View.GONE
            }
        }
    }

    private fun updateUIForMode(activity: Activity, textView: TextView?, layout: ConstraintLayout?) {
        // Determine colors based on dark mode
        val darkModeEnabled = Constant.isDarkModeEnabled
        // For example, with dark mode on the text gets text_black_white_color_dark and the layout
        // gets app_bg_color_dark.
        val textColorRes = if (darkModeEnabled) ai.meldevio.R.color.text_black_white_color_dark else ai.meldevio.R.color.text_black_white_color_light
        val backgroundColorRes = if (darkModeEnabled) ai.meldevio.R.color.app_bg_color_dark else ai.meldevio.R.color.app_bg_color_light

        // Apply styles with null-safe calls
        textView?.setTextColor(ContextCompat.getColor(activity, textColorRes))
        layout?.setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes))

    }

}
