/*
 * Wraps a Long count as a LongParam; as a data class it has value-based equality.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

data class TotalCountParam(override val value: Long) : LongParam(value)
