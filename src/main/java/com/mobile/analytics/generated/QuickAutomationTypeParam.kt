package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The type of a quick automation; the string is passed through unchanged.
 */
data class QuickAutomationTypeParam(override val value: String) : StringParam(value)
