/*
 * Holds a scheduled message's editable text, its send time in epoch milliseconds, and the zone
 * used to view that time. createFromParams builds the starting draft from the screen's params.
 * isChanged compares a draft with another to tell whether the user edited anything.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.domain

import hirondelle.date4j.DateTime
import com.evrilin.domain.toDateTime
import com.evrilin.ex.add
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageParams
import java.util.TimeZone

data class ScheduleMessageDraftBo(
    val text: String,
    val scheduledTs: Long,
    private val timeZone: TimeZone,
) {
    val dateTime: DateTime = scheduledTs.toDateTime(timeZone)

    /**
     * Only text and timestamp are compared; the zone and the derived dateTime are ignored.
     */
    fun isChanged(other: ScheduleMessageDraftBo): Boolean {
        val textChanged = text != other.text
        val tsChanged = scheduledTs != other.scheduledTs
        return textChanged || tsChanged
    }

    /**
     * Empty, but required so createFromParams can be declared as an extension on the companion.
     */
    companion object {

    }
}

fun ScheduleMessageDraftBo.Companion.createFromParams(
    params: EditScheduledMessageParams,
    timeZone: TimeZone
): ScheduleMessageDraftBo {
    return when (params) {
        is EditScheduledMessageParams.Create -> {
            // New messages are scheduled 30 minutes from now by default
            val startTime = DateTime.now(timeZone)
                .add(minutes = 30)

            ScheduleMessageDraftBo(
                text = params.messageText,
                scheduledTs = startTime.getMilliseconds(timeZone),
                timeZone = timeZone
            )
        }
        is EditScheduledMessageParams.Edit -> ScheduleMessageDraftBo(
            text = params.message.data ?: "",
            scheduledTs = params.message.scheduledTs,
            timeZone = timeZone
        )
    }
}
