/*
 * Fixes the paywall destination parameter to one string value; the private constructor blocks any
 * other instance.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class PaywallDestinationParam private constructor(
    override val value: String,
) : StringParam(value) {
    override val className = "PaywallDestinationParam"

    object InAppPurchase : PaywallDestinationParam("in_app_purchases")
}
