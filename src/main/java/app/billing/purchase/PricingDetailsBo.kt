/*
 * Holds one plan's store pricing: the billing cycle, the ISO 8601 period as a string, the display
 * price, the amount in micros and the currency code.
 */
package app.billing.purchase

import com.evrilin.ui.billing.domain.PricingDetailsBo.BillingCycle

data class PricingDetailsBo(
    val billingCycle: BillingCycle,
    val billingPeriodIso8601: String,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
) {

    /**
     * The currency field is printed as priceCurrencyCodeIso4217 rather than under its property
     * name, so anything that reads this output must use that key.
     */
    override fun toString(): String {
        return "PricingDetailsBo(billingCycle=" +
                billingCycle +
                ", billingPeriodIso8601=" +
                billingPeriodIso8601 +
                ", formattedPrice=" +
                formattedPrice +
                ", priceAmountMicros=" +
                priceAmountMicros +
                ", priceCurrencyCodeIso4217=" +
                priceCurrencyCode +
                ")"
    }

}
