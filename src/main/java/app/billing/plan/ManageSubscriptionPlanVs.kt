/*
 * Holds display values for one subscription plan; active-contacts usage may be absent.
 */
package app.billing.plan

data class ManageSubscriptionPlanVs(
    val name: String,
    val formattedPriceAmount: String,
    val billingPeriodVs: BillingPeriod,
    val status: SubscriptionState,
    val activeContacts: ActiveContactsUsage?,
)
