/*
 * Builds the scheduled-messages list screen state from the loaded messages, the current load
 * result and two flags. Only a `Data` result is rewritten: an empty list turns into an `Error`
 * that carries an empty-state view, and a non-empty list turns into `Data` holding one item view
 * state per message. Any other result passes through unchanged. Whether creation is allowed
 * decides both the empty-state view and the inline notice, so the blocked state can appear in both
 * places at once.
 */
package app.dispatch3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import button.ButtonStyles
import button.TextButtonVs
import com.evrilin.R
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel
import com.evrilin.design.component.emptyview.EmptyVs2
import emptyview.EmptyVsReason
import app.util.TrackedArrayList
import app.ui.result.AutomationListResult
import result.Data
import result.Error
import app.ui.attachments.ComposeUtils
import textvalue.CharSequenceText

class ScheduledMessagesListMapper(private val presenter: ScheduledMessagesListViewModel) {

    fun invoke(
        items: List<ScheduledMessageBo>,
        content: AutomationListResult,
        canCreate: Boolean,
        showLongTapHint: Boolean
    ): ScheduledMessagesListVs {
        // Non-`Data` results, such as loading or failures, reach the view state unchanged because
        // only the branch below reassigns this.
        var resolved = content
        if (content is Data) {
            // An empty list is reported as `Error` so the screen shows an empty view instead of a
            // blank list. A non-empty list maps each message's data to text, or to an
            // unsupported-message span built from its type when the data is null, and adds the
            // presenter's avatar URL and a menu built with `canCreate`.
            resolved = if (items.isEmpty()) Error(if (canCreate) {
                EmptyVs2(
                        reason = EmptyVsReason.EMPTY,
                        icon = ImageValues.resourceImage(R.drawable.img_no_scheduled_messages),
                        title = TextViewBinder.formatResource(R.string.scheduled_messages_empty_title),
                        button = TextButtonVs(
                            value = TextViewBinder.formatResource(R.string.scheduled_messages_empty_button_title),
                            contentPadding = PaddingValues(16.dp))
                    )
            } else {
                // Without permission to create, the empty view is the presenter's blocked state
                // instead of the create-button prompt.
                ScheduledMessagesListViewModel.createBlockedState(this.presenter)
            }) else Data(TrackedArrayList(items.map { ScheduledMessageItemVs(text = it.data?.let { text -> CharSequenceText(text) } ?: ComposeUtils.createSpanFromParts(R.string.message_unsupported, it.type), dateTimeInMillis = it.scheduledTs, image = ImageValue.Url(this.presenter.params.avatarUrl), menu = ScheduledMessageMenuBuilder(it, canCreate, 0)) }))
        }
        return ScheduledMessagesListVs(
            content = resolved,
            isActionEnabled = canCreate,
            inlineNotice = if (!canCreate) {
                // The blocked notice takes priority, so the long-tap hint is never shown when
                // creation is not allowed.
                ScheduledMessagesListViewModel.createBlockedState(this.presenter)
            } else {
                if (showLongTapHint) {
                    // A long-tap hint with a single outlined "got it" button, shown only when
                    // creation is allowed and the caller asks for it.
                    EmptyVs2(
                        icon = ImageValues.tintedResourceImage(R.color.neutral_300, R.drawable.ic_tap),
                        subtitle = TextViewBinder.formatResource(R.string.scheduled_messages_context_menu_long_tap),
                        secondButton = TextButtonVs(
                            value = TextViewBinder.formatResource(R.string.btn_got_it),
                            variant = ButtonStyles.outlined,
                            contentPadding = PaddingValues(horizontal = 12.dp)
                        )
                    )
                } else {
                    null
                }
            }
        )
    }
}
