package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The id of an automation starter or template, as text.
 */
data class AutomationStarterIdParam(override val value: String) : StringParam(value)
