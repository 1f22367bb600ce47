/*
 * Maps a scheduled-message draft into the state the edit screen renders, using the channel, time
 * zone and mode flags. toVs is the only public entry point. Its private helpers pick string
 * resources from isEdit and showTsError and format scheduledTs in the given time zone. showTsError
 * disables the action, swaps the channel description for the error text and is copied into the
 * state.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.presentation

import com.evrilin.R
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ex.format
import com.evrilin.ui.livechat2.presentation.scheduledmessages.edit.domain.ScheduleMessageDraftBo

import java.util.TimeZone

/**
 * messageError is always null here, so mapping a draft clears any message error; showDelete simply
 * mirrors isEdit.
 */
fun ScheduleMessageDraftBo.toVs(
    channelId: ChannelId,
    timeZone: TimeZone,
    isEdit: Boolean,
    showTsError: Boolean = false,
): EditScheduledMessageScreenVs = EditScheduledMessageScreenVs(
    title = createTitle(isEdit),
    action = createAction(isEdit, showTsError),
    message = text,
    messageError = null,
    date = formatDate(timeZone),
    time = formatTime(timeZone),
    description = createDescription(channelId, timeZone, showTsError),
    showTsError = showTsError,
    showDelete = isEdit,
)

private fun ScheduleMessageDraftBo.formatDate(timeZone: TimeZone) = format(
    scheduledTs,
    "dd MMM yyyy",
    timeZone,
)

private fun ScheduleMessageDraftBo.formatTime(timeZone: TimeZone) = format(
    scheduledTs,
    "HH:mm",
    timeZone,
)

private fun createAction(isEdit: Boolean, showTsError: Boolean) = EditScheduledMessageScreenVs.Action(
    title = if (isEdit) {
        R.string.edit_scheduled_message_save_action_name.toTextValueResource()
    } else {
        R.string.edit_scheduled_message_create_action_name.toTextValueResource()
    },
    enabled = !showTsError,
    progress = false,
)

private fun createTitle(isEdit: Boolean) = if (isEdit) {
    R.string.edit_scheduled_message_edit_title.toTextValueResource()
} else {
    R.string.edit_scheduled_message_create_title.toTextValueResource()
}

/**
 * showTsError is checked first, so it wins over any channel: Instagram with showTsError=true
 * yields the ts error string. Whichever string is chosen gets the time zone display name as its
 * argument.
 */
private fun createDescription(channelId: ChannelId, timeZone: TimeZone, showTsError: Boolean) =
    when {
        showTsError -> R.string.edit_scheduled_message_ts_error
        channelId == ChannelId.Facebook -> R.string.edit_scheduled_message_channel_description_facebook
        channelId == ChannelId.Instagram -> R.string.edit_scheduled_message_channel_description_instagram
        channelId == ChannelId.Whatsapp -> R.string.edit_scheduled_message_channel_description_whatsapp
        else -> R.string.edit_scheduled_message_channel_description_other
    }.toTextValueResource(timeZone.displayName)
