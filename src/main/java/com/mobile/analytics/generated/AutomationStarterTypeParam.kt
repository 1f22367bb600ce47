package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The type of an automation starter, such as "quick_campaign" or "easy_builder".
 */
data class AutomationStarterTypeParam(override val value: String) : StringParam(value)
