/*
 * Display data for the current plan, with preformatted name and price.
 */
package com.evrilin.ui.settings.purchases.presentation

data class ManageSubscriptionPlanVs(
    val name: String,
    val formattedPriceAmount: String,
    val billingPeriodVs: BillingPeriodVs,
    val status: PlanStatusVs
) {
    /**
     * Any status other than Free, including Trial and Cancelled, counts as not free.
     */
    fun isNotFree() = status !is PlanStatusVs.Free
}
