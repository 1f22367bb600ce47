/*
 * Message display state that also carries optional meta and reactions.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

interface InLiveChatMessageVs : LiveChatMessageVs {
    val meta: MessageMetaVs?
    val reactions: String?
}
