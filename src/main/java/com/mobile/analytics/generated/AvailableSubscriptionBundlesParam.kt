/*
 * Wraps a list of bundle strings; data-class equality compares the lists.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringListParam

public data class AvailableSubscriptionBundlesParam(
    override val value: List<String>,
) : StringListParam(value)
