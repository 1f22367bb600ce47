/*
 * Holds a string list as a typed StringListParam, with value-based equality and hashCode.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringListParam

data class AvailableCreateownAutomationstartersListParam(override val value: List<String>) : StringListParam(
    value)
