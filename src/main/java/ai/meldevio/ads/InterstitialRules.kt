package ai.meldevio.ads

import ai.meldevio.extensions.isInternetAvailable
import ai.meldevio.utils.Preferences
import android.app.Activity

/**
 * Interstitial on a tab switch: time-based, once the remote gap has passed; otherwise on every
 * odd counter. onDone runs exactly once, after the ad or at once when none is shown.
 */
fun displayTimeBasedOrOddInterstitial(activity: Activity, isTimeBased: Boolean, counter: Int, onDone: () -> Unit) {
    val due = if (isTimeBased) AdsManager.instance.isIntervalPassed() else counter % 2 == 1
    showInterstitialIfDue(activity, due, onDone)
}

/**
 * Interstitial before a screen: time-based, once the remote gap has passed; otherwise every time.
 * call runs exactly once, after the ad or at once when none is shown.
 */
fun Activity.displayTimeBasedOrEveryTimeInterstitial(isTimeBased: Boolean, call: () -> Unit) {
    val due = if (isTimeBased) AdsManager.instance.isIntervalPassed() else true
    showInterstitialIfDue(this, due, call)
}

private fun showInterstitialIfDue(activity: Activity, due: Boolean, onDone: () -> Unit) {
    if (due && activity.isInternetAvailable() && !Preferences.prefsInstance.isPurchased) {
        AdsManager.instance.showInterstitial(activity, onDone)
    } else {
        onDone()
    }
}
