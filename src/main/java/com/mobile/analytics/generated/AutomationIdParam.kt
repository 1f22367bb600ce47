package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The id of an automation, as text.
 */
data class AutomationIdParam(override val value: String) : StringParam(value)
