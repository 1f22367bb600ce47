/*
 * An open-ended long parameter: unlike the sealed parameters, it accepts any Long value.
 */
package com.mobile.analytics.event

data class PageParam(override val value: Long) : LongParam(value)
