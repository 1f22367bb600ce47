/*
 * Immutable loaded paywall state: purchase status, the products with their plans, and which
 * product and subscribe action are selected.
 */
package app.paywall

import app.util.TrackedArrayList

internal data class Content(
    val token: String,
    val purchaseState: PurchaseStatus,
    val currentProductType: ProductTypeVs?,
    val products: TrackedArrayList<SubscriptionProductVs>,
    val selectedProductIndex: Int,
    val subscribeAction: PaywallAction,
) : PaywallVs
