/*
 * Wraps a Long count as a LongParam, compared by value as a data class.
 */
package com.mobile.analytics.event

data class TotalCountParam(
    override val value: Long
) : LongParam(value)
