/*
 * Google as the billing provider, printed with its subscription-management URL.
 */
package app.billing.purchase

data class GoogleProvider(
    val manageSubscriptionUrl: String,
) : AutomationsSource {

    override fun toString(): String {
        return "Google(manageSubscriptionUrl=" + manageSubscriptionUrl + ")"
    }

}
