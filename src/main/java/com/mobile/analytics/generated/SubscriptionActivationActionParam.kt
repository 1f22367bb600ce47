/*
 * Fixes the subscription activation action to two string values; the restore object sends
 * restore_purchase, which differs from its object name.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class SubscriptionActivationActionParam private constructor(
    override val value: String,
) : StringParam(value) {
    override val className = "SubscriptionActivationActionParam"

    object PurchaseParam : SubscriptionActivationActionParam("purchase")

    object RestorePurchasesParam : SubscriptionActivationActionParam("restore_purchase")
}
