/*
 * A Long-valued param for the number of enabled messages; equality follows value.
 */
package com.mobile.analytics.event

data class EnabledMessagesCountParam(
    override val value: Long
) : LongParam(value)
