/*
 * Turns domain scheduled messages into list view state. The list function chooses between an empty
 * view and a data list, and maps each message through the per-message function. That function
 * builds the row text, the timestamp, the avatar and an edit/delete context menu. The same
 * avatarUrl is applied to every row. The menu payloads hold the source message, so a selected
 * entry can be traced back to it.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.common.presentation.emptyview.EmptyVsReason
import com.evrilin.design.base.ContentVs2
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.component.button.TextButtonVs
import com.evrilin.design.component.emptyview.EmptyVs2
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.kotlin.ex.startWith
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat2.presentation.scheduledmessages.list.domain.ScheduledMessageContextOperation
import com.evrilin.design.compose.v2.value.toTextValueResource as toTextValue2Resource

fun List<ScheduledMessageBo>.toVs(
    avatarUrl: String,
    showPlaceholder: Boolean
): ContentVs2<ImmutableList<ScheduledMessageItemVs>> = when {
    // An empty input yields Error with the empty view even when showPlaceholder is true, so no
    // Placeholder row appears without messages.
    isEmpty() -> ContentVs2.Error(
        EmptyVs2(
            icon = com.evrilin.design.R.drawable.img_no_scheduled_messages.toImageValue(),
            title = R.string.scheduled_messages_empty_title.toTextValueResource(),
            button = TextButtonVs(
                text = R.string.scheduled_messages_empty_button_title.toTextValueResource(),
                contentPadding = PaddingValues(16.dp)
            ),
            payload = EmptyVsReason.NoScheduledMessages
        )
    )

    else -> {
        val items: List<ScheduledMessageItemVs> = map { it.toVs(avatarUrl) }

        // Row order follows the input list. When showPlaceholder is true, the rows pass through
        // startWith with Placeholder before being made immutable.
        ContentVs2.Data(
            if (showPlaceholder) {
                items.startWith(ScheduledMessageItemVs.Placeholder)
            } else {
                items
            }.asImmutable()
        )
    }
}

fun ScheduledMessageBo.toVs(avatarUrl: String): ScheduledMessageItemVs.Message {
    // Null data falls back to the message_unsupported resource, which is passed the message's
    // type. The menu lambda builds a new list each time it is invoked. Both entries capture this
    // message in their payload, paired with Edit or Delete. The delete entry's text and icon are
    // tinted with R.color.red.
    return ScheduledMessageItemVs.Message(
        text = data?.toTextValueChars() ?: R.string.message_unsupported.toTextValue2Resource(type),
        ts = scheduledTs,
        avatar = avatarUrl.toImageValue(),
        contextMenuItems = {
            listOf(
                ContextMenuItemVs(
                    id = "edit",
                    decoration = LineDecoration(2131100511, 1),
                    payload = ScheduledMessageContextOperation(this, ScheduledMessageOperation.Edit),
                    text = R.string.action_edit.toTextValueResource(),
                    icon = R.drawable.ic_context_edit.toImageValue()
                ),
                ContextMenuItemVs(
                    id = "delete",
                    payload = ScheduledMessageContextOperation(this, ScheduledMessageOperation.Delete),
                    text = R.string.action_delete.toTextValueResource(
                        style = TextStyle(
                            appearance = com.evrilin.design.R.style.TextAppearance_EvriLinTheme_Body2,
                            color = R.color.red.toColorValueResource()
                        )
                    ),
                    icon = R.drawable.ic_context_delete.toImageValue(R.color.red.toColorValueResource()),
                )
            )
        }
    )
}
