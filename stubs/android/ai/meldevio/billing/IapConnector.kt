// Stand-in for the in-app billing connector (Play Billing is not available here). The billing service
// cannot be reached, so nothing is ever purchased: adding a connection listener posts
// onConnected(false, 3 = BILLING_UNAVAILABLE) on the main looper, adding a subscription listener posts
// onEmptyPurchasedList() ("not purchased"), and subscribe() only logs. There is no way to make a
// purchase; the listeners are kept in private fields.
package ai.meldevio.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

class IapConnector(context: Context, subscriptionKeys: List<String> = emptyList(), key: String? = null) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val billingClientConnectionListeners = mutableListOf<BillingClientConnectionListener>()
    private val subscriptionServiceListeners = mutableListOf<SubscriptionServiceListener>()

    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener): IapConnector {
        billingClientConnectionListeners.add(listener)
        mainHandler.post { listener.onConnected(false, BILLING_UNAVAILABLE) }
        return this
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionServiceListeners.add(listener)
        mainHandler.post { listener.onEmptyPurchasedList() }
    }

    fun subscribe(activity: Activity, sku: String) {
        Log.d(TAG, "subscribe $sku: billing service unavailable, no purchase")
    }

    private companion object {
        const val TAG = "IapConnector"
        const val BILLING_UNAVAILABLE = 3
    }
}
