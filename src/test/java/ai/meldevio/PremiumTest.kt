/*
 * Checks the subscription screen reached from the drawer, and how Home reacts to a purchase
 * report, using StartBase's startHome and tap helpers. The second test calls each
 * SubscriptionServiceListener registered on SubscriptionActivity's billing connector, which it
 * reaches by reflection.
 */
package ai.meldevio

import ai.meldevio.activity.SubscriptionActivity
import ai.meldevio.billing.DataWrappers
import ai.meldevio.billing.SubscriptionServiceListener
import ai.meldevio.utils.Preferences
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PremiumTest : StartBase() {
    @Test
    fun drawerPremiumRowOpensSubscriptionThatConnectsButNeverSells() {
        val main = startHome()
        tap(main.findViewById(R.id.premiumSection))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, intent.component?.className)
        val subscription = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        val subscribe = subscription.findViewById<View>(R.id.subscribeButton)
        assertTrue(subscribe.isEnabled)
        // Subscribe is enabled, yet tapping it leaves isPurchased false.
        tap(subscribe)
        assertFalse(Preferences.prefsInstance.isPurchased)
        tap(subscription.findViewById(R.id.close))
        assertTrue(subscription.isFinishing)
    }

    /** Only test code can make the billing stand-in report a purchase: through its private listener list. */
    @Test
    fun reportedPurchaseTurnsPremiumOnAndHidesAds() {
        val main = startHome()
        val ads = main.findViewById<View>(R.id.conAdsLayout)
        assertEquals(View.VISIBLE, ads.visibility)
        // idle runs the work posted at start before the listeners are read.
        val subscription = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get().also { idle() }
        @Suppress("UNCHECKED_CAST")
        val listeners = privateField(privateField(subscription, "billingServiceConnector"),
            "subscriptionServiceListeners") as List<SubscriptionServiceListener>
        listeners.forEach { it.onSubscriptionPurchased(DataWrappers.PurchaseInfo("sku_weekly")) }
        assertTrue(Preferences.prefsInstance.isPurchased)
        // The main activity, still open, hides its ads row and shows the premium text without
        // being recreated.
        assertEquals(View.GONE, ads.visibility)
        assertEquals(main.getString(R.string.you_are_premium_user), main.findViewById<TextView>(R.id.upgradeText).text)
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, and the !!
     * fails if the field holds null.
     */
    private fun privateField(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!
}
