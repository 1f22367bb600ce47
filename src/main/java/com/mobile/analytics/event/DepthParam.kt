/*
 * Long-valued depth parameter; only code in the same module can construct it.
 */
package com.mobile.analytics.event

data class DepthParam internal constructor(override val value: Long) : LongParam(value)
