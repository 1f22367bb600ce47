/*
 * Describes the chat input area in one of three states. It can show nothing, or an editable chat
 * box: a message field, optional icon rows on each side, and a send/mic action button. Or it can
 * show a disabled notice with an optional titled action that carries a ChatBoxAction payload.
 */
package com.evrilin.ui.livechat2.presentation.items.chataction

import com.evrilin.design.component.icon.IconButtonVs
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat2.presentation.ChatBoxAction
import com.evrilin.ui.livechat2.presentation.items.chataction.chatbox.ChatBoxActionIconVs
import com.evrilin.ui.livechat2.presentation.items.chataction.messagefield.MessageFieldVs

sealed class ChatActionVs {

    object None : ChatActionVs()

    data class ChatBoxVs(
        val iconsLeft: List<IconButtonVs>? = null,
        val fieldVs: MessageFieldVs,
        val iconsRight: List<IconButtonVs>? = null,
        val actionButton: ActionVs,
    ) : ChatActionVs() {
        /**
         * micIcon defaults to null, so a chat box needs only a send icon.
         */
        data class ActionVs(
            val sendIcon: ChatBoxActionIconVs,
            val micIcon: ChatBoxActionIconVs? = null,
        )
    }

    data class DisabledVs(
        val text: TextValue2,
        val actionVs: ActionVs? = null,
    ) : ChatActionVs() {
        data class ActionVs(
            val title: TextValue2,
            val payload: ChatBoxAction,
        )
    }
}
