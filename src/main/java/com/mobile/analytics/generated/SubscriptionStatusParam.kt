/*
 * Restricts the status param to three fixed string values, each a singleton object, reported under
 * the className SubscriptionStatusParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class SubscriptionStatusParam(override val value: String) : StringParam(value = value) {
    override val className: String = "SubscriptionStatusParam"

    object Active : SubscriptionStatusParam("active")

    object Cancelled : SubscriptionStatusParam("cancelled")

    object Trial : SubscriptionStatusParam("trial")
}
