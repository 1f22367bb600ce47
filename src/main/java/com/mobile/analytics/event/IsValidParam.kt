/*
 * Boolean parameter whose equals, hashCode and copy derive from its value.
 */
package com.mobile.analytics.event

data class IsValidParam(override val value: Boolean) : BooleanParam(value)
