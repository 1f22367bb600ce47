package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The channel name of an automation starter; empty when it has none.
 */
data class AutomationStarterChannelParam(override val value: String) : StringParam(value)
