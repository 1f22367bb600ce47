package com.mobile.analytics.event

// Param
data class RegistrationSourceDeviceParam(override val value: String) : StringParam(value)
