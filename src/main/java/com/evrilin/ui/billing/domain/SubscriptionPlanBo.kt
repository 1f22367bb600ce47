/*
 * Describes one purchasable plan; its period is plain text, not SubscriptionPeriodBo.
 */
package com.evrilin.ui.billing.domain

data class SubscriptionPlanBo(
        val productId: String,
        val basePlanId: String,
        val period: String,
        val pricingDetails: PricingDetailsBo
)
