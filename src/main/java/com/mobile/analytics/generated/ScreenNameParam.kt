package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

// Param
data class ScreenNameParam(override val value: String) : StringParam(value)
