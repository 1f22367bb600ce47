/*
 * Describes a paid subscription. It passes its price and title up to PlanPrice and adds the
 * period, status, trial flag, provider and expiry date.
 */
package app.billing.purchase

import datetime.DateFormatter

/**
 * The amount is kept in millis here, while PricingDetailsBo keeps micros, and this class does no
 * conversion between them. PlanPrice receives the amount first, then the title, then the currency.
 */
data class PaidSubscription(
    val title: String,
    val priceAmountMillis: Long,
    val priceCurrencyCode: String,
    val period: BillingPeriod,
    val status: SubscriptionStatus,
    val isTrial: Boolean,
    val provider: AutomationsSource,
    override val expirationDate: DateFormatter,
) : PlanPrice(priceAmountMillis, title, priceCurrencyCode) {

    /**
     * Prints under the label "Paid" and lists each constructor property in declaration order;
     * provider is printed through its own toString.
     */
    override fun toString(): String {
        return (
                "Paid(title=" +
                        title +
                        ", priceAmountMillis=" +
                        priceAmountMillis +
                        ", priceCurrencyCode=" +
                        priceCurrencyCode +
                        ", period=" +
                        period +
                        ", status=" +
                        status +
                        ", isTrial=" +
                        isTrial +
                        ", provider=" +
                        provider +
                        ", expirationDate=" +
                        expirationDate +
                        ")"
                )
    }

}
