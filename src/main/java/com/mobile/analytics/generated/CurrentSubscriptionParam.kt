package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The name of the current subscription.
 */
data class CurrentSubscriptionParam(override val value: String) : StringParam(value)
