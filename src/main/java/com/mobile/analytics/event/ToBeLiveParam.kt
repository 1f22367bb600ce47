/*
 * Wraps a Boolean as a BooleanParam, compared by value as a data class.
 */
package com.mobile.analytics.event

data class ToBeLiveParam(
    override val value: Boolean
) : BooleanParam(value)
