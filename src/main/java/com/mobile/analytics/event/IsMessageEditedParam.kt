/*
 * Data-class wrapper passing its Boolean value on to BooleanParam's constructor.
 */
package com.mobile.analytics.event

public data class IsMessageEditedParam(override val value: Boolean): BooleanParam(value)
