// Stand-in for the in-app billing connector's subscription listener (Play Billing is not available
// here). The stand-in IapConnector only ever calls onEmptyPurchasedList: nothing is bought, restored
// or priced.
package ai.meldevio.billing

interface SubscriptionServiceListener {
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)
    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)
    fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>)
    fun onEmptyPurchasedList()
}
