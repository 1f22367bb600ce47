/*
 * Wraps a Long attempt count as an analytics parameter for LongParam.
 */
package com.mobile.analytics.event

data class AttemptCountParam(override val value: Long) : LongParam(value)
