/*
 * Robolectric tests of MainActivity's shell around the screens: home tools, bottom tabs and
 * banner, the navigation drawer and the interstitial gate. Tests start from StartBase.startHome
 * and tap through StartBase.tap. Ads are controlled by writing a FakeAd, whose show does nothing,
 * into AdsManager's private interstitialAd field, after which the test fires the ad's callbacks
 * itself. resetShell puts the static subject, the home ad counter and the ad back afterwards so
 * later tests do not inherit them.
 */
package ai.meldevio

import ai.meldevio.activity.MainActivity
import ai.meldevio.activity.NotificationActivity
import ai.meldevio.activity.SubscriptionActivity
import ai.meldevio.ads.AdsManager
import ai.meldevio.ads.displayTimeBasedOrEveryTimeInterstitial
import ai.meldevio.ads.displayTimeBasedOrOddInterstitial
import ai.meldevio.dialog.ExitDialog
import ai.meldevio.dialog.RateUsDialog
import ai.meldevio.utils.Constant
import ai.meldevio.utils.Preferences
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class ShellTest : StartBase() {
    @After
    fun resetShell() {
        // These are static and outlive the activity; the null ad also undoes any FakeAd a test
        // left behind.
        MainActivity.adCounterHome = 0
        Constant.subjectName = "math"
        setAd(null)
    }

    @Test
    fun homeToolsOpenTheirScreensAndBackAsksToExit() {
        val main = startHome()
        // Six home rows in order: four open the camera with subjects math, chemistry, physics and
        // general, then voice solution and PDF list.
        val targets = listOf(R.id.idCameraFragment, R.id.idCameraFragment, R.id.idCameraFragment,
            R.id.idCameraFragment, R.id.idVoiceSolutionFragment, R.id.idPdfListViewFragment)
        val subjects = listOf("math", "chemistry", "physics", "general")
        targets.forEachIndexed { index, target ->
            val list = main.screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)
            assertEquals(6, list.adapter!!.itemCount)
            // Scrolling lays the row out; findViewHolderForAdapterPosition returns null for a row
            // that is not attached.
            list.scrollToPosition(index)
            idle()
            tap(list.findViewHolderForAdapterPosition(index)!!.itemView)
            assertEquals(target, main.destination)
            if (index < 4) assertEquals(subjects[index], Constant.subjectName)
            // Back to Home so the next round reads Home's list again.
            main.go(R.id.idHomeFragment)
        }
        tap(main.screen().requireView().findViewById(R.id.menu))
        main.slide()
        assertTrue(main.isDrawerOpen())
        // The first back closes the open drawer; only the second back, with the drawer closed,
        // shows the exit dialog.
        main.onBackPressedDispatcher.onBackPressed()
        main.slide()
        assertFalse(main.isDrawerOpen())
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(ShadowDialog.getLatestDialog() is ExitDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tabsFollowTheDestinationAndDetailScreensHideBarAndBanner() {
        val main = startHome()
        val labels = listOf(R.id.textViewHome, R.id.textViewScan, R.id.textViewChat, R.id.textViewSetting)
            .map { main.findViewById<TextView>(it) }
        // The bar's first child holds the four tab cells in the same order as the labels.
        val cells = (main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(0) as ViewGroup)
        fun highlighted(tab: Int) {
            // Exactly the active tab's label is black and its cell selected; every other tab is
            // neither.
            labels.forEachIndexed { i, label -> assertEquals(i == tab, label.currentTextColor == Color.BLACK) }
            for (i in 0 until 4) assertEquals(i == tab, cells.getChildAt(i).isSelected)
        }
        highlighted(0)
        tap(cells.getChildAt(1))
        assertEquals(R.id.idCameraFragment, main.destination)
        highlighted(1)
        tap(labels[0])
        assertEquals(R.id.idHomeFragment, main.destination)
        highlighted(0)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.conAdsLayout).visibility)
        // On Feedback the tab bar, the bottom text and the banner are all gone.
        main.go(R.id.idFeedbackFragment)
        for (id in listOf(R.id.bottomNavigation, R.id.constraintBottomText, R.id.conAdsLayout))
            assertEquals(View.GONE, main.findViewById<View>(id).visibility)
    }

    @Test
    fun drawerRowsOpenWhatTheyName() {
        val main = startHome()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Unlocked on Home; the languages screen locks it closed, as checked below.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        // Taps a row and returns the activity it started; fails if the row started none.
        fun started(row: Int): Intent { tap(main.findViewById(row)); return shadowOf(main).nextStartedActivity }
        assertEquals(SubscriptionActivity::class.java.name, started(R.id.premiumSection).component?.className)
        assertEquals(NotificationActivity::class.java.name, started(R.id.notificationText).component?.className)
        assertEquals(Intent.ACTION_CHOOSER, started(R.id.shareText).action)
        // The privacy row opens the privacy_policy_url string as the intent's data.
        assertEquals(main.getString(R.string.privacy_policy_url), started(R.id.privacyText).dataString)
        tap(main.findViewById(R.id.rateText))
        assertTrue(ShadowDialog.getLatestDialog() is RateUsDialog && ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        main.openDrawer()
        main.slide()
        assertTrue(main.isDrawerOpen())
        tap(main.findViewById(R.id.homeText))
        main.slide()
        assertFalse(main.isDrawerOpen())
        tap(main.findViewById(R.id.localizationText))
        assertEquals(R.id.idLanguagesFragment, main.destination)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START))
        main.go(R.id.idHomeFragment)
        tap(main.findViewById(R.id.feedbackText))
        assertEquals(R.id.idFeedbackFragment, main.destination)
    }

    /** The gate calls back exactly once on every branch; Scan moves only when it has. */
    @Test
    fun interstitialGateCallsBackOncePerBranch() {
        val main = startHome()
        // Counts how many times a gate calls its callback once queued work on the main looper has
        // run.
        fun calls(gate: (() -> Unit) -> Unit): Int { var n = 0; gate { n++ }; idle(); return n }
        // Before any FakeAd is set, each variant calls back exactly once.
        assertEquals(1, calls { displayTimeBasedOrOddInterstitial(main, false, 2, it) })
        assertEquals(1, calls { displayTimeBasedOrOddInterstitial(main, false, 1, it) })
        assertEquals(1, calls { main.displayTimeBasedOrEveryTimeInterstitial(false, it) })

        val ad = setAd(FakeAd())
        // With an ad waiting, the Scan tab stays on Home until the ad is dismissed.
        tap(main.findViewById(R.id.textViewScan))
        assertEquals(R.id.idHomeFragment, main.destination)
        ad.callback!!.onAdDismissedFullScreenContent()
        idle()
        assertEquals(R.id.idCameraFragment, main.destination)
        // just shown: the time-based gate waits for its interval
        setAd(FakeAd())
        assertEquals(1, calls { displayTimeBasedOrOddInterstitial(main, true, 1, it) })
        // For a purchased user the every-time gate calls back once even with an ad loaded.
        Preferences.prefsInstance.isPurchased = true
        assertEquals(1, calls { main.displayTimeBasedOrEveryTimeInterstitial(false, it) })
        Preferences.prefsInstance.isPurchased = false
        val failing = setAd(FakeAd())
        var n = 0
        main.displayTimeBasedOrEveryTimeInterstitial(false) { n++ }
        assertEquals(0, n)
        // When the ad reports it could not be shown, the callback runs at once, before any idle.
        failing.callback!!.onAdFailedToShowFullScreenContent(AdError(0, "not shown", "test"))
        assertEquals(1, n)
    }

    /** The drawer is open or closed once its slide ends; the host draws no frames, so they are stepped here. */
    private fun MainActivity.slide() = repeat(50) {
        findViewById<View>(R.id.drawerLayout).computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /**
     * Keeps the callback the app registers so tests can fire it; show does nothing, so the ad
     * never ends by itself.
     */
    private class FakeAd : InterstitialAd() {
        var callback: FullScreenContentCallback? = null
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        override fun show(activity: Activity) {}
    }

    /**
     * The nullable bound accepts null to clear the ad and hands back the same typed object, so
     * callers keep a FakeAd.
     */
    private fun <T : InterstitialAd?> setAd(ad: T): T {
        AdsManager::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }.set(AdsManager.instance, ad)
        return ad
    }
}
