/*
 * One purchasable plan as shown, with price in micros, optional discount and trial, and its
 * selection state.
 */
package app.paywall

import app.billing.purchase.TrialOffer

data class SubscriptionPlanVs(
    val id: String,
    val period: SubscriptionPeriodVs,
    val priceAmountMicros: Long,
    val currencyCodeIso4217: String,
    val discount: Int?,
    val trialOffer: TrialOffer?,
    val selectionState: SelectionState,
)
