package com.mobile.analytics.event

// Param
data class RegistrationSourceOsParam(override val value: String) : StringParam(value)
