/*
 * Wraps a list of strings as a StringListParam, passing it to the superclass unchanged.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringListParam

data class AvailableAlwaysonListParam(override val value: List<String>) : StringListParam(
    value)
