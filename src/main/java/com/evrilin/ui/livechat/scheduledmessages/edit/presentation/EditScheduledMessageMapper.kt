/*
 * Turns a draft into the edit screen's view state. toVs chooses between an editable form and a
 * blocked notice. Helpers derive the title, the action button, the date and time text in the given
 * zone, and the description line.
 */
package com.evrilin.ui.livechat.scheduledmessages.edit.presentation

import com.evrilin.R
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ex.format
import com.evrilin.ui.livechat.scheduledmessages.edit.domain.ScheduleMessageDraftBo
import java.util.TimeZone

/**
 * When isAbilityEnabled is false, action is null and blockedNoticeProvider supplies the content;
 * otherwise the provider is never called.
 */
fun ScheduleMessageDraftBo.toVs(
    channelId: ChannelId,
    timeZone: TimeZone,
    isEdit: Boolean,
    showTsError: Boolean = false,
    messageError: TextValue2? = null,
    isActionLoading: Boolean = false,
    isAbilityEnabled: Boolean,
    blockedNoticeProvider: () -> EmptyVs2
) = EditScheduledMessageScreenVs(
    createTitle(isEdit),
    action = if (isAbilityEnabled) createAction(isEdit, showTsError, isActionLoading) else null,
    content = if (isAbilityEnabled) createFormContent(
        channelId = channelId,
        timeZone = timeZone,
        isEdit = isEdit,
        showTsError = showTsError,
        messageError = messageError
    ) else EditScheduledMessageScreenVs.Content.Blocked(blockedNoticeProvider())
)

private fun ScheduleMessageDraftBo.createFormContent(
    channelId: ChannelId,
    timeZone: TimeZone,
    isEdit: Boolean,
    showTsError: Boolean,
    messageError: TextValue2?
) = EditScheduledMessageScreenVs.Content.Form(
    message = text,
    messageError = messageError,
    date = formatDate(timeZone),
    time = formatTime(timeZone),
    description = createDescription(channelId, timeZone, showTsError),
    showTsError = showTsError,
    showDelete = isEdit
)

/**
 * Both formatters use the zone argument rather than the draft's private zone, so the shown time
 * follows whatever zone toVs receives.
 */
private fun ScheduleMessageDraftBo.formatDate(timeZone: TimeZone) =
    scheduledTs.format("dd MMM yyyy", timeZone)

/**
 * HH gives a 24-hour clock, so no AM or PM marker appears.
 */
private fun ScheduleMessageDraftBo.formatTime(timeZone: TimeZone) =
    scheduledTs.format("HH:mm", timeZone)

/**
 * Disabled while a time error shows or an action runs, e.g. showTsError=false with
 * isActionLoading=true gives isEnabled=false and isLoading=true.
 */
private fun createAction(
    isEdit: Boolean,
    showTsError: Boolean,
    isActionLoading: Boolean
) = EditScheduledMessageScreenVs.Action(
    title = when {
        isEdit -> R.string.edit_scheduled_message_save_action_name.toTextValueResource()
        else -> R.string.edit_scheduled_message_create_action_name.toTextValueResource()
    },
    isEnabled = !showTsError && !isActionLoading,
    isLoading = isActionLoading
)

private fun createTitle(isEdit: Boolean) = when {
    isEdit -> R.string.edit_scheduled_message_edit_title.toTextValueResource()
    else -> R.string.edit_scheduled_message_create_title.toTextValueResource()
}

/**
 * A time error replaces the channel text, and either string gets the zone's display name as its
 * format argument.
 */
private fun createDescription(
    channelId: ChannelId,
    timeZone: TimeZone,
    showTsError: Boolean
) = when {
    showTsError -> R.string.edit_scheduled_message_ts_error
    else -> when (channelId) {
        ChannelId.Facebook -> R.string.edit_scheduled_message_channel_description_facebook
        ChannelId.Instagram -> R.string.edit_scheduled_message_channel_description_instagram
        ChannelId.Whatsapp -> R.string.edit_scheduled_message_channel_description_whatsapp
        else -> R.string.edit_scheduled_message_channel_description_other
    }
}.toTextValueResource(timeZone.displayName)
