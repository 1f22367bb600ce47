package com.mobile.analytics.event

// Param
data class PushTypeParam(override val value: String) : StringParam(value)
