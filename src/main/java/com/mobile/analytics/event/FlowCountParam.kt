/*
 * Wraps a flow count as a Long-valued event parameter through LongParam.
 */
package com.mobile.analytics.event

data class FlowCountParam(override val value: Long) : LongParam(value)
