/*
 * Types a Long value as a LongParam through a data class.
 */
package com.mobile.analytics.event

data class CountParam(override val value: Long) : LongParam(value)
