/*
 * Holds one plan's display strings, optional badge text and selection flag, keyed by product and
 * base plan ids.
 */
package com.evrilin.ui.globalaction.pro.paywall

data class SubscriptionPlanVs(
    val productId: String,
    val basePlanId: String,
    val title: String,
    val subtitle: String,
    val priceAmount: String,
    val pricePeriod: String,
    val badge: String?,
    val isSelected: Boolean,
)
