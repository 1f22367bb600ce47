/*
 * A Long-valued param for the index of the message being edited; equality follows value.
 */
package com.mobile.analytics.event

data class EditingMessageIndexParam(
    override val value: Long
) : LongParam(value)
