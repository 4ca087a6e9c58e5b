package ai.meldevio

import ai.meldevio.activity.MainActivity
import ai.meldevio.ads.AdsConstraints
import ai.meldevio.extensions.mLastClickTime
import ai.meldevio.notification.Constants
import ai.meldevio.utils.Preferences
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : StartBase() {
    @Test
    fun firstStartReachesLanguages() {
        assertEquals(R.id.idLanguagesFragment, startMain().destination)
    }

    @Test
    fun returningUserWhoHasNotPurchasedReachesPremium() {
        returningUser()
        val main = startMain()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertEquals(R.id.idPremiumFragment, main.destination)
    }

    /** Online, after the first app-open try: the splash waits for Get started; premium's close → camera. */
    @Test
    fun getStartedLeadsToPremiumWhoseCloseOpensCamera() {
        returningUser()
        online()
        Preferences.prefsInstance.isIstOpenAd = false
        val main = startMain()
        assertTrue(MainActivity.showButtonSplash)
        assertEquals(R.id.idSplashFragment, main.destination)
        tap(main.screen().requireView().findViewById(R.id.getStarted))
        assertEquals(R.id.idPremiumFragment, main.destination)

        val premium = main.screen().requireView()
        assertTrue(premium.findViewById<View>(R.id.subscribeButton).isEnabled)
        tap(premium.findViewById(R.id.subscribeButton))
        assertFalse(Preferences.prefsInstance.isPurchased)
        tap(premium.findViewById(R.id.close))
        assertEquals(R.id.idCameraFragment, main.destination)
    }

    @Test
    fun purchasedUserGoesFromSplashToHomeWithoutAds() {
        returningUser()
        online()
        Preferences.prefsInstance.isPurchased = true
        val main = startMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.idHomeFragment, main.destination)
        assertEquals(View.GONE, main.findViewById<View>(R.id.conAdsLayout).visibility)
    }
}

/** What the start, shell and premium tests share: the current screen, a user's tap, Home. */
abstract class StartBase : AppTest() {
    @After
    fun resetStart() {
        Constants.isOPenPreFromSplash = false
        AdsConstraints.premiumOpen = false
    }

    protected fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The app drops taps closer than 500 ms to the last one, on a clock the tests don't advance. */
    protected fun tap(view: View) {
        mLastClickTime = -1000
        view.performClick()
        idle()
    }

    /** A returning user online who has not purchased: the splash goes on to premium; then Home. */
    protected fun startHome(): MainActivity {
        returningUser()
        online()
        val main = startMain()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.idPremiumFragment, main.destination)
        return main.also { it.go(R.id.idHomeFragment) }
    }
}
