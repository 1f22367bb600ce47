/*
 * Wraps a string list as a typed StringListParam; equality compares lists.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringListParam

data class AvailableRecentListParam(override val value: List<String>) : StringListParam(value)
