/*
 * Counts started activities to spot a return to the foreground. When the count goes from zero to
 * one, the preloaded app-open ad is shown, unless that start only follows a configuration change.
 * Constructing the object registers it for activity callbacks. At most one ad is loading or held
 * at a time. A dismissed ad triggers the next fetch; a failed show does not.
 */
package ai.meldevio.ads

import ai.meldevio.R
import ai.meldevio.utils.Preferences
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * App-open ad shown when the app comes back to the foreground. fetchAd preloads one; it is shown
 * on the next return from the background unless a premium screen is open or the user purchased.
 */
class OpenAppNew(private val app: Application) : Application.ActivityLifecycleCallbacks {

    private val logTag = "AppOpenManager"
    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowing = false
    /**
     * Zero means no activity is started, so the next start counts as a return to the app.
     */
    private var startedActivities = 0

    /**
     * Set when an activity stops only to be recreated, so its restart is not taken as a return
     * from the background.
     */
    private var restarting = false

    /**
     * Registration happens at construction, so no separate setup call is needed.
     */
    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    fun fetchAd() {
        // A running load or an ad held makes further calls no-ops.
        if (isLoading || appOpenAd != null) return
        isLoading = true
        AppOpenAd.load(app,
            app.getString(R.string.app_open),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    isLoading = false
                    appOpenAd = ad
                    Log.d(logTag, "onAdLoaded. app open")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    Log.d(logTag, "onAdFailedToLoad. app open ${loadAdError.code}")
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd ?: return
        if (isShowing || AdsConstraints.premiumOpen || Preferences.prefsInstance.isPurchased) return
        // Cleared before show, so each loaded ad is shown at most once.
        appOpenAd = null
        isShowing = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                isShowing = false
                // Only a dismissal preloads the next ad.
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                isShowing = false
            }
        }
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1 && !restarting) {
            showAdIfAvailable(activity)
        }
        // Reset on every start, so the flag covers only the next one.
        restarting = false
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        if (activity.isChangingConfigurations) {
            restarting = true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
