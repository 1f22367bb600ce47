package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

// Param
data class RunsCountParam(override val value: Long) : LongParam(value)
