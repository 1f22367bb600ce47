/*
 * Describes the product currently held, with its purchase token and base plan.
 */
package app.billing.purchase

internal data class CurrentProductBo(
    val type: PlanTier,
    val id: String,
    val purchaseToken: String,
    val basePlan: SubscriptionPlanBo
)
