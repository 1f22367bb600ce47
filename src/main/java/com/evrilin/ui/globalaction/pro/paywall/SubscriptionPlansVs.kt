/*
 * Groups the purchase state, the trial availability and an immutable list of plans in one value.
 */
package com.evrilin.ui.globalaction.pro.paywall

import com.evrilin.design.compose.ImmutableList

data class SubscriptionPlansVs(
    val purchaseState: PurchaseStateVs,
    val trialPlan: TrialPlanVs,
    val plans: ImmutableList<SubscriptionPlanVs>,
)
