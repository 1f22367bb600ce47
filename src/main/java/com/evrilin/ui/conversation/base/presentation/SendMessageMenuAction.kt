/*
 * Per-message menu actions, retry or delete, each carrying the target message's id by overriding
 * the shared messageId with a parcelized data class.
 */
package com.evrilin.ui.conversation.base.presentation

import com.evrilin.domain.entity.Message
import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

/**
 * Represent a menu actions for messages.
 */
internal sealed class SendMessageMenuAction(open val messageId: Message.Id) : Action {
    @Parcelize
    data class TryAgain(override val messageId: Message.Id) : SendMessageMenuAction(messageId)

    @Parcelize
    data class Delete(override val messageId: Message.Id) : SendMessageMenuAction(messageId)
}
