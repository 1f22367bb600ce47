/*
 * Wraps a Long as a LongParam; equal instances hold equal values.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class CurrentPositionParam(override val value: Long) : LongParam(value)
