/*
 * Holds its value as a Long through LongParam, not as a Boolean.
 */
package com.mobile.analytics.event

public data class IsAscendingParam(override val value: Long): LongParam(value)
