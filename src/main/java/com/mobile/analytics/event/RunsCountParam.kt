package com.mobile.analytics.event

// Param
data class RunsCountParam(override val value: Long) : LongParam(value)
