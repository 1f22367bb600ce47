package com.mobile.analytics.event

// Param
data class ScreenNameParam(override val value: String) : StringParam(value)
