/*
 * Accepts any Long value; nothing here limits it to 0 or 1.
 */
package com.mobile.analytics.event

data class IsReadParam(override val value: Long) : LongParam(value)
