/*
 * Despite the Is prefix, holds a Long value through LongParam, not a Boolean.
 */
package com.mobile.analytics.event

public data class IsImageSelectedParam(override val value: Long): LongParam(value)
