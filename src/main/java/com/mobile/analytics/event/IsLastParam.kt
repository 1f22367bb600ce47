/*
 * Boolean-valued event parameter layered on BooleanParam with data-class value equality.
 */
package com.mobile.analytics.event

public data class IsLastParam(override val value: Boolean): BooleanParam(value)
