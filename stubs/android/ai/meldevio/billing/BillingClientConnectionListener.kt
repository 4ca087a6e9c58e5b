// Stand-in for the in-app billing connector's connection listener (Play Billing is not available
// here). The stand-in IapConnector calls it once with (false, 3 = BILLING_UNAVAILABLE).
package ai.meldevio.billing

interface BillingClientConnectionListener {
    fun onConnected(status: Boolean, billingResponseCode: Int)
}
