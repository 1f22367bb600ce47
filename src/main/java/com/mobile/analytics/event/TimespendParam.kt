/*
 * Wraps a Long as a LongParam; equal values give equal instances.
 */
package com.mobile.analytics.event

data class TimespendParam(
    override val value: Long
) : LongParam(value)
