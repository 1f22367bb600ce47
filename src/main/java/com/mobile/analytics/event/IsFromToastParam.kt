/*
 * Wraps a Boolean as a BooleanParam, exposing it through the overridden value property.
 */
package com.mobile.analytics.event

public data class IsFromToastParam(override val value: Boolean): BooleanParam(value)
