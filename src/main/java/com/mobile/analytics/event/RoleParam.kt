package com.mobile.analytics.event

// Param
data class RoleParam(override val value: String) : StringParam(value)
