/*
 * A Long-valued param for the number of edited messages; equality follows value.
 */
package com.mobile.analytics.event

data class EditedMessagesCountParam(
    override val value: Long
) : LongParam(value)
