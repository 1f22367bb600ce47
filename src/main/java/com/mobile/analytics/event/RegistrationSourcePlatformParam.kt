package com.mobile.analytics.event

// Param
data class RegistrationSourcePlatformParam(override val value: String) : StringParam(value)
