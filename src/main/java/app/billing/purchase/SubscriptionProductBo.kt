/*
 * A product of one tier, together with its purchasable plans.
 */
package app.billing.purchase

internal data class SubscriptionProductBo(
    val type: PlanTier,
    val id: String,
    val plans: ArrayList<SubscriptionPlanBo>,
)
