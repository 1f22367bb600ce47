/*
 * Represents a subscription as either the constant Free object or a Paid record carrying period,
 * status, trial flag, expiry and billing store. Title, price and currency sit on the sealed base,
 * so callers can read them without matching on the case.
 */
package com.evrilin.ui.billing.domain

import hirondelle.date4j.DateTime

sealed class SubscriptionInfoBo(
    open val title: String,
    open val priceAmountMillis: Long,
    open val priceCurrencyCode: String
) {

    companion object {
        const val FREE_PLAN_TITLE = "Free"
        /**
         * Free costs nothing: zero in the same unit as priceAmountMillis.
         */
        const val FREE_PLAN_PRICE = 0L
        const val FREE_PLAN_CURRENCY = "USD"
    }

    data object Free : SubscriptionInfoBo(
        FREE_PLAN_TITLE,
        FREE_PLAN_PRICE,
        FREE_PLAN_CURRENCY
    )

    data class Paid(
        override val title: String,
        override val priceAmountMillis: Long,
        override val priceCurrencyCode: String,
        val period: SubscriptionPeriodBo,
        val status: Status,
        val isTrial: Boolean,
        val provider: Provider,
        val expirationDate: DateTime
    ) : SubscriptionInfoBo(title, priceAmountMillis, priceCurrencyCode)

    enum class Status {
        Active,
        Canceled
    }

    /**
     * Sealed, so a when over Provider covers GooglePlay and AppleAppStore without an else branch.
     */
    sealed interface Provider {

        data class GooglePlay(
            val productId: String,
            val basePlanId: String,
            val manageSubscriptionUrl: String
        ) : Provider

        data class AppleAppStore(
            val subscriptionGroup: String,
            val productId: String,
            val manageSubscriptionUrl: String
        ) : Provider
    }
}
