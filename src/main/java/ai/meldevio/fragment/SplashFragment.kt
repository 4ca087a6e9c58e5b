package ai.meldevio.fragment

import ai.meldevio.R
import ai.meldevio.activity.MainActivity
import ai.meldevio.activity.NotificationActivity
import ai.meldevio.ads.AdsConstraints
import ai.meldevio.ads.BannerAdmobClass
import ai.meldevio.ads.NativeAdsManager
import ai.meldevio.databinding.FragmentSplashBinding
import ai.meldevio.extensions.clickListener
import ai.meldevio.extensions.getMyAppPreferences
import ai.meldevio.extensions.gone
import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.extensions.visible
import ai.meldevio.notification.Constants
import ai.meldevio.notification.SharedPrefs
import ai.meldevio.remoteconfig.RemoteViewModel
import ai.meldevio.utils.Preferences
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Start screen. It leaves once: to the language list on a first run, otherwise to the premium
 * screen (not purchased) or home, when the splash ad step ends, the user taps Get started, or the
 * timeout runs out. A notification launch opens NotificationActivity over it.
 */
class SplashFragment : BaseFragment<FragmentSplashBinding>(FragmentSplashBinding::inflate) {

    private val remoteViewModel: RemoteViewModel by viewModel()

    //region Class Members
    private val timeoutHandler = Handler(Looper.getMainLooper())
    // Set once the splash ad step has ended (callback from MainActivity).
    private var isAdStepDone = false
    // Guards the single move away from the splash.
    private var isMovedOn = false

    /**
     * Called by MainActivity once its splash ad step is over. It may come before the view exists
     * (MainActivity.onCreate), so it is then kept and acted on in onViewCreated.
     */
    private val splashAdCallBack: () -> Unit = {
        isAdStepDone = true
        if (binding != null) {
            moveOn()
        }
    }

    private val timeoutRunnable = Runnable { moveOn() }
    //endregion

    //region Ads
    private fun checkIfAdAllowed() {
        if (!isAdded) return
        val remoteConfig = remoteViewModel.getRemoteConfig(containerActivity)
        if (containerActivity.isInternetAvailable() && !Preferences.getPrefsInstance().isPurchased) {
            if (remoteConfig.nativeSplash.value) {
                showNative()
            }
            if (remoteConfig.bannerSplash.value) {
                showBanner()
            }
        }
    }

    private fun showNative() {
        binding?.apply {
            adLayout.root.visibility = View.VISIBLE
            adLayout.shimmerContainerSmall.visibility = View.VISIBLE
            NativeAdsManager.loadAndShowNativeAd(
                containerActivity,
                adLayout.shimmerContainerSmall,
                getString(R.string.native_splash),
                R.layout.native_small,
                adLayout.nativeAdFrame
            ) {}
        }
    }

    private fun showBanner() {
        binding?.apply {
            shimmerViewContainer.visibility = View.VISIBLE
            BannerAdmobClass.loadBannerSimple(
                containerActivity,
                getString(R.string.banner_splash),
                adFrame,
                shimmerViewContainer
            )
        }
    }
    //endregion

    //region Navigation
    private fun isFirstRun(): Boolean = !getMyAppPreferences().getBoolean("isFirstTime", false)

    /**
     * Leaves the splash, at most once and only while this splash is the current screen: first run
     * → languages (then onboarding), not purchased → premium, purchased → home. The splash is
     * popped in every case.
     */
    private fun moveOn() {
        if (isMovedOn || !isAdded) return
        val navController = findNavController()
        if (navController.currentDestination?.id != R.id.idSplashFragment) return
        isMovedOn = true
        timeoutHandler.removeCallbacks(timeoutRunnable)

        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.idSplashFragment, true)
            .build()
        if (isFirstRun()) {
            MainActivity.istLanguage = true
            navController.navigate(
                SplashFragmentDirections.actionIdSplashFragmentToIdLanguagesFragment().actionId,
                bundleOf("from" to "Splash"),
                navOptions
            )
        } else if (!Preferences.getPrefsInstance().isPurchased) {
            Constants.isOPenPreFromSplash = true
            navController.navigate(R.id.idPremiumFragment, null, navOptions)
        } else {
            navController.navigate(R.id.idHomeFragment, null, navOptions)
        }
    }

    /**
     * MainActivity.notification() sets "notify_status" when the launch came from a notification;
     * the flag is reset here so the message screen opens once.
     */
    private fun openNotificationIfAny() {
        val sharedPrefs = SharedPrefs.getInstance(containerActivity)
        if (sharedPrefs != null && sharedPrefs.getBoolean(Constants.NOTIFICATION_STATUS)) {
            sharedPrefs.saveData(Constants.NOTIFICATION_STATUS, false)
            Constants.isOPenNotiFromSplash = true
            startActivity(Intent(containerActivity, NotificationActivity::class.java))
        }
    }
    //endregion

    //region lifecycle events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here because MainActivity.onCreate may already call it before the view is
        // created.
        AdsConstraints.onSplashAdCallBack = splashAdCallBack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back does nothing while splashing.
        backPress { }

        openNotificationIfAny()

        // First run goes straight to the language list.
        if (isFirstRun()) {
            moveOn()
            return
        }

        checkIfAdAllowed()

        binding?.apply {
            if (MainActivity.showButtonSplash) {
                // No splash ad is waited for: the user moves on with Get started.
                spProgress.gone()
                getStarted.visible()
                getStarted.clickListener {
                    moveOn()
                }
            } else {
                spProgress.visible()
                getStarted.gone()
                // Fallback in case the splash ad step never reports back.
                timeoutHandler.postDelayed(timeoutRunnable, SPLASH_TIMEOUT)
            }
        }

        if (isAdStepDone) {
            moveOn()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timeoutHandler.removeCallbacks(timeoutRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only if still ours, since a newer splash may have registered its own.
        if (AdsConstraints.onSplashAdCallBack === splashAdCallBack) {
            AdsConstraints.onSplashAdCallBack = null
        }
    }
    //endregion

    companion object {
        private const val SPLASH_TIMEOUT = 8000L
    }
}
