/*
 * Maps a scheduled message to a list-row state and builds the row's context menu on demand. The
 * row shows the message text, its scheduled timestamp and the given avatar. Each menu entry
 * carries a ScheduledMessageContextOperation payload, so a click handler receives the message and
 * the chosen operation together.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation

import com.evrilin.R
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.toColorValueResource
import com.evrilin.design.value.toImageValue
import com.evrilin.design.value.toTextValueResource
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat.scheduledmessages.list.domain.ScheduledMessageContextOperation

internal fun ScheduledMessageBo.toVs(avatarUrl: String, isEditEnabled: Boolean) = ScheduledMessagesListVs.Message(
    text = data?.toTextValueChars() ?: toTextValueResource(R.string.message_unsupported, type),
    ts = scheduledTs,
    avatar = avatarUrl.toImageValue(),
) {
    // This lambda runs each time the menu items are requested, reusing the isEditEnabled value
    // captured when toVs was called.
    buildList {
        // With editing disabled, the menu holds only Delete. Otherwise Edit comes first, with a
        // neutral_200 LineDecoration.
        if (isEditEnabled) {
            add(
                ContextMenuItemVs(
                    id = "edit",
                    decoration = LineDecoration(com.evrilin.design.R.color.neutral_200, 1),
                    payload = ScheduledMessageContextOperation(this@toVs, ScheduledMessageOperation.Edit),
                    text = R.string.action_edit.toTextValueResource(style = null),
                    icon = com.evrilin.design.R.drawable.ic_edit.toImageValue()
                )
            )
        }
        // Delete is always added, with its text and icon tinted branded_red_300.
        add(
            ContextMenuItemVs(
                id = "delete",
                payload = ScheduledMessageContextOperation(this@toVs, ScheduledMessageOperation.Delete),
                text = R.string.action_delete.toTextValueResource(
                    style = TextStyle(
                        appearance = com.evrilin.design.R.style.TextAppearance_EvriLinTheme_Body2,
                        color = com.evrilin.design.R.color.branded_red_300.toColorValueResource()
                    ),
                ),
                icon = com.evrilin.design.R.drawable.ic_delete.toImageValue(
                    com.evrilin.design.R.color.branded_red_300.toColorValueResource()
                )
            )
        )
    }
}
