/*
 * Data class, so equality and hashing follow the wrapped Boolean value.
 */
package com.mobile.analytics.event

data class IsRecentParam(override val value: Boolean) : BooleanParam(value)
