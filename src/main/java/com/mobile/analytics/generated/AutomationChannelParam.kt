package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The channel name of an automation.
 */
data class AutomationChannelParam(override val value: String) : StringParam(value)
