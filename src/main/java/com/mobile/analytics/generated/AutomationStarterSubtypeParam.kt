package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The subtype of an automation starter, such as a quick campaign id or a builder campaign type.
 */
data class AutomationStarterSubtypeParam(override val value: String) : StringParam(value)
