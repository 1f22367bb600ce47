/*
 * Describes one price phase: how it repeats, its billing period text, the formatted price, and the
 * raw amount in micros with its currency code.
 */
package com.evrilin.ui.billing.domain

data class PricingDetailsBo(
    val billingCycle: BillingCycle,
    val billingPeriod: String,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
) {
    sealed interface BillingCycle {
        data object InfiniteRecurring : BillingCycle
        data object NonRecurring : BillingCycle
        data class FiniteRecurring(val count: Int) : BillingCycle
    }
}
