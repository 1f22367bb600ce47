// Stand-in for Play Billing's product details and purchases (see BillingClient.kt): a catalogue entry as a test sets it, and
// the purchase the client reports. Only the members the app calls.
package com.android.billingclient.api

class ProductDetails(val productId: String, val productType: String, val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {
    class SubscriptionOfferDetails(val basePlanId: String, val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    /** [billingPeriod] an ISO 8601 duration (P1M, P1Y); [priceAmountMicros] the price times 1,000,000. */
    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val billingPeriod: String,
        val billingCycleCount: Int,
        val recurrenceMode: Int,
    )

    object RecurrenceMode {
        const val INFINITE_RECURRING = 1
        const val FINITE_RECURRING = 2
        const val NON_RECURRING = 3
    }
}

class Purchase internal constructor(val purchaseState: Int, val purchaseToken: String, val orderId: String?, val accountIdentifiers: AccountIdentifiers?) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class AccountIdentifiers(val obfuscatedAccountId: String?)
