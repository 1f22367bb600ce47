/*
 * Adds an optional avatar, reactions text and meta to LiveChatMessageVs, plus a bot-message flag.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

interface OutLiveChatMessageVs : LiveChatMessageVs {

    val avatar: MessageAvatarVs?
    val reactions: String?

    val meta: MessageMetaVs?

    val isBotMessage: Boolean
}
