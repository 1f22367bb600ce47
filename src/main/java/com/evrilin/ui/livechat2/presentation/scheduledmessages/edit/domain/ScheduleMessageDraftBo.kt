/*
 * A message draft holds its text and its scheduled instant in epoch milliseconds, and also that
 * instant as a date in the given time zone.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.domain

import hirondelle.date4j.DateTime
import com.evrilin.domain.toDateTime
import java.util.TimeZone

data class ScheduleMessageDraftBo(
    val text: String,
    val scheduledTs: Long,
    private val timeZone: TimeZone,
) {

    companion object

    val dateTime: DateTime = scheduledTs.toDateTime(timeZone)

    /**
     * Only text and timestamp are compared. Two drafts for the same instant in different time
     * zones count as unchanged.
     */
    fun isChanged(other: ScheduleMessageDraftBo): Boolean =
        this.text != other.text || this.scheduledTs != other.scheduledTs
}
