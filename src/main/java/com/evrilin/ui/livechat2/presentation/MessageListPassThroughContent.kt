package com.evrilin.ui.livechat2.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat2.presentation.items.chataction.ChatActionVs

/** Passes the content through, ignoring the chat action */
internal class MessageListPassThroughContent {
    /**
     * item is never read; the same content instance is returned.
     */
    suspend operator fun invoke(content: ContentBo<Unit>, item: ChatActionVs) = content
}
