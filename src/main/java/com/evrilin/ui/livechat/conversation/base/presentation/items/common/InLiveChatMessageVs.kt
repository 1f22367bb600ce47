/*
 * Adds optional meta and reactions to a live chat message; either may be null.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

interface InLiveChatMessageVs : LiveChatMessageVs {
    val meta: MessageMetaVs?
    val reactions: String?
}
