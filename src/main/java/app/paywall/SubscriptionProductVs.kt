/*
 * One product tier with its id and displayable plans.
 */
package app.paywall

import app.util.TrackedArrayList

internal data class SubscriptionProductVs(
    val id: String,
    val type: ProductTypeVs,
    val plans: TrackedArrayList<SubscriptionPlanVs>,
)
