/*
 * One purchasable plan of a product; its discount and trial offer may be null.
 */
package app.billing.purchase

data class SubscriptionPlanBo(
    val id: String,
    val period: BillingPeriod,
    val discount: Int?,
    val pricingDetails: PricingDetailsBo,
    val trialOffer: TrialOffer?,
)
