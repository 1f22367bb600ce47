/*
 * What sits at the bottom of a conversation: an active chat box, a disabled notice with an
 * optional action, or nothing at all.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.chataction

import com.evrilin.design.component.icon.IconButtonVs
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat2.presentation.ChatBoxAction
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.chatbox.ChatBoxActionIconVs
import com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield.MessageFieldVs

sealed class ChatActionVs {

    /**
     * Icon lists on either side of the field are optional. actionButton always carries a send
     * icon, while its mic icon may be null.
     */
    data class ChatBoxVs(
        val iconsLeft: List<IconButtonVs>? = null,
        val fieldVs: MessageFieldVs,
        val iconsRight: List<IconButtonVs>? = null,
        val actionButton: ActionVs,
    ) : ChatActionVs() {

        data class ActionVs(
            val sendIcon: ChatBoxActionIconVs,
            val micIcon: ChatBoxActionIconVs? = null,
        )
    }

    data class DisabledVs(
        val text: TextValue2,
        val actionVs: ActionVs? = null,
    ) : ChatActionVs() {

        /**
         * payload is the ChatBoxAction carried with this titled button.
         */
        data class ActionVs(
            val title: TextValue2,
            val payload: ChatBoxAction,
        )
    }

    object None : ChatActionVs()
}
