/*
 * Closed set of message avatar states: loading, an image by URL, bot, or error.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

sealed class MessageAvatarVs {
    object Loading : MessageAvatarVs()
    data class Avatar(val url: String) : MessageAvatarVs()
    object Bot : MessageAvatarVs()
    object Error : MessageAvatarVs()
}
