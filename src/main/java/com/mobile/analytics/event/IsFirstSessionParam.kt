/*
 * Carries a Boolean through BooleanParam; two instances are equal when their values match.
 */
package com.mobile.analytics.event

public data class IsFirstSessionParam(override val value: Boolean): BooleanParam(value)
