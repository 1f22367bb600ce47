/*
 * Wraps a string list as a StringListParam, keeping the list as-is.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringListParam

data class AvailablePopularListParam(override val value: List<String>) : StringListParam(value)
