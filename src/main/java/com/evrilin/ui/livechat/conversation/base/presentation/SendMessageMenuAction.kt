/*
 * Parcelable actions from a message's send menu, each naming its message by itemId, delivered to
 * the message list as a fragment result.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class SendMessageMenuAction(open val itemId: String) : Action {

    @Parcelize
    data class Delete(
        override val itemId: String,
    ) : SendMessageMenuAction(itemId)

    @Parcelize
    data class TryAgain(
        override val itemId: String,
        private val messageType: MessageSourceType,
    ) : SendMessageMenuAction(itemId)
}
