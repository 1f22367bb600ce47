/*
 * Adds a nullable avatar, meta and reaction text plus a bot flag to LiveChatMessageVs.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

interface OutLiveChatMessageVs : LiveChatMessageVs {
    val avatar: MessageAvatarVs?
    val meta: MessageMetaVs?
    val reactions: String?
    val isBotMessage: Boolean
}
