/*
 * Builds the view state for the scheduled-message edit screen from a draft and from flags the
 * caller has already worked out. It reads the page params, time zone and edit mode from the view
 * model, then picks the title and action labels by edit mode. When saving is allowed, it formats
 * the draft's timestamp and picks a channel hint to fill the form. Otherwise it asks the view
 * model for blocked-state content. Title, action and content are returned together as one
 * EditScreenVs.
 */
package app.automation.buttons

import app.schedule.ScheduleMessageDraft
import app.ui.attachments.ComposeUtils
import app.util5.DateTimeUtils2
import com.evrilin.R
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel
import textvalue.Text
import java.util.Date

internal class EditScreenStateBuilder(
    private val viewModel: ScheduledMessageEditViewModel,
) {
    suspend operator fun invoke(
        state: ScheduleMessageDraft,
        isPast: Boolean,
        warning: Text,
        canSave: Boolean,
        isSaving: Boolean,
    ): EditScreenVs {
        val params = viewModel.params
        val channelId = params.channelId
        val timeZone = viewModel.timeZone
        val isEdit = viewModel.isEdit

        val title = if (isEdit) {
            ComposeUtils.createEmptySpan(R.string.edit_scheduled_message_edit_title)
        } else {
            ComposeUtils.createEmptySpan(R.string.edit_scheduled_message_create_title)
        }

        // With canSave false there is no action model at all. Otherwise the action is hidden while
        // the time is past or a save is running, and it shows progress only while saving.
        val actionVs = if (canSave) {
            ActionUiModel(
                title = if (isEdit) {
                    ComposeUtils.createEmptySpan(R.string.edit_scheduled_message_save_action_name)
                } else {
                    ComposeUtils.createEmptySpan(R.string.edit_scheduled_message_create_action_name)
                },
                isVisible = !isPast && !isSaving,
                isProgress = isSaving,
            )
        } else {
            null
        }

        val content = if (canSave) {
            val message = state.text
            val ts = state.scheduledTs
            // Date and time come from the same millisecond timestamp in the view model's zone, so
            // both always describe one instant: "dd MMM yyyy" gives day, short month and year, and
            // "HH:mm" gives 24-hour time.
            val date = DateTimeUtils2.formatDate(Date(ts), "dd MMM yyyy", timeZone)
            val time = DateTimeUtils2.formatDate(Date(ts), "HH:mm", timeZone)

            // isPast is tested first, so a past time shows the error text whatever the channel.
            // Every branch passes the zone's display name, so each hint can name the zone.
            val channelNotificationHintText = when {
                isPast -> ComposeUtils.createSpanFromParts(
                    resId = R.string.edit_scheduled_message_ts_error,
                    timeZone.displayName,
                )

                channelId == ChannelId.Facebook -> ComposeUtils.createSpanFromParts(
                    resId = R.string.edit_scheduled_message_channel_description_facebook,
                    timeZone.displayName,
                )

                channelId == ChannelId.Instagram -> ComposeUtils.createSpanFromParts(
                    resId = R.string.edit_scheduled_message_channel_description_instagram,
                    timeZone.displayName,
                )

                channelId == ChannelId.Whatsapp -> ComposeUtils.createSpanFromParts(
                    resId = R.string.edit_scheduled_message_channel_description_whatsapp,
                    timeZone.displayName,
                )

                else -> ComposeUtils.createSpanFromParts(
                    resId = R.string.edit_scheduled_message_channel_description_other,
                    timeZone.displayName,
                )
            }

            EditForm(
                messageHintText = message,
                conversationWarningText = warning,
                dateHintText = date,
                timeHintText = time,
                channelNotificationHintText = channelNotificationHintText,
                timestampWarningText = isPast,
                isEdit = isEdit,
            )
        } else {
            // When saving is not allowed, the whole form is replaced by blocked-state content, and
            // the draft's text and timestamp are not read.
            val vs = viewModel.buildBlockedStateVs()
            BlockedState(vs)
        }

        return EditScreenVs(
            title = title,
            actionVs = actionVs,
            content = content,
        )
    }
}
