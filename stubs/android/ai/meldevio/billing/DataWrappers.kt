// Stand-in for the in-app billing connector's data wrappers (Play Billing is not available here).
// Only the fields the app reads; the stand-in IapConnector never creates either.
package ai.meldevio.billing

class DataWrappers {
    data class ProductDetails(val price: String?)
    data class PurchaseInfo(val sku: String)
}
