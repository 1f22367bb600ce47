/*
 * Boolean-valued event parameter built on BooleanParam, with value-based equality from data class.
 */
package com.mobile.analytics.event

public data class IsExperimentEnabledParam(override val value: Boolean): BooleanParam(value)
