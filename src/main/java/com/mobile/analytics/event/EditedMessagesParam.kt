/*
 * A param holding edited-message values as a List of Long; equality compares the list contents.
 */
package com.mobile.analytics.event

data class EditedMessagesParam(
    override val value: List<Long>
) : LongListParam(value)
