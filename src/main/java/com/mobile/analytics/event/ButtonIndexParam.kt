/*
 * Wraps a button index as a LongParam; as a data class, equality follows value.
 */
package com.mobile.analytics.event

data class ButtonIndexParam(override val value: Long): LongParam(value)
