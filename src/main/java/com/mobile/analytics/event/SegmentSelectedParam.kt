package com.mobile.analytics.event

// Param
data class SegmentSelectedParam(override val value: Long) : LongParam(value)
