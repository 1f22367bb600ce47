/*
 * Boolean event parameter; its value is both the overridden property and the BooleanParam
 * argument.
 */
package com.mobile.analytics.event

public data class IsMessageEnabledParam(override val value: Boolean): BooleanParam(value)
