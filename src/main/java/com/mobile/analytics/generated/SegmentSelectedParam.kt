package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

// Param
data class SegmentSelectedParam(override val value: Long) : LongParam(value)
