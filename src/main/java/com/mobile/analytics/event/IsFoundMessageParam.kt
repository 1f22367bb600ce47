/*
 * Boolean event parameter; being a data class gives it equals, hashCode and copy.
 */
package com.mobile.analytics.event

public data class IsFoundMessageParam(override val value: Boolean): BooleanParam(value)
