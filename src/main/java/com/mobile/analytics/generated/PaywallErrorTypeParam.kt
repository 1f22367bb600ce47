/*
 * Limits the paywall error type parameter to two fixed string values, one singleton object each,
 * since the private constructor allows no others.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class PaywallErrorTypeParam private constructor(
    override val value: String,
) : StringParam(value) {
    override val className = "PaywallErrorTypeParam"

    object LoadingProductsFailed : PaywallErrorTypeParam("loading_products_failed")

    object UnverifiedPurchase : PaywallErrorTypeParam("unverified_purchase")
}
