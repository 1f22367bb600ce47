/*
 * Builds the first draft for the edit screen from its navigation params. A Create param keeps the
 * given text and schedules it thirty minutes after the current time in the given zone. An Edit
 * param copies the existing message's text and scheduled timestamp. Either result can serve as the
 * baseline that isChanged checks later drafts against.
 */
@file:JvmName("ScheduleMessageDraftBoKt")

package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.domain

import hirondelle.date4j.DateTime
import com.evrilin.ex.add
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation.EditScheduledMessageParams
import java.util.TimeZone

fun ScheduleMessageDraftBo.Companion.createFromParams(
    params: EditScheduledMessageParams,
    timeZone: TimeZone,
): ScheduleMessageDraftBo {
    return when (params) {
        is EditScheduledMessageParams.Create -> {
            val messageText = params.messageText
            // New messages are scheduled 30 minutes from now by default
            val dateTime = DateTime
                .now(timeZone)
                .add(
                    minutes = 30,
                )
            // The local wall time is turned back into epoch milliseconds with the same zone, so
            // the stored value is an absolute instant.
            val ts = dateTime.getMilliseconds(timeZone)
            ScheduleMessageDraftBo(
                text = messageText,
                scheduledTs = ts,
                timeZone = timeZone,
            )
        }

        is EditScheduledMessageParams.Edit -> {
            // A message whose data is null becomes a draft with empty text.
            val text = params.message.data.orEmpty()
            val ts = params.message.scheduledTs
            ScheduleMessageDraftBo(
                text = text,
                scheduledTs = ts,
                timeZone = timeZone,
            )
        }
    }
}
