/*
 * Closed set of non-null avatar states that MessageAvatar switches over exhaustively.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

sealed class MessageAvatarVs {
    object Bot : MessageAvatarVs()
    data class Avatar(val url: String) : MessageAvatarVs()
    object Loading : MessageAvatarVs()
    object Error : MessageAvatarVs()
}
