/*
 * A closed set of avatar states that MessageAvatar switches over; a null state there means no
 * avatar.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

sealed class MessageAvatarVs {
    data class Avatar(val url: String) : MessageAvatarVs()
    object Bot : MessageAvatarVs()
    object Loading : MessageAvatarVs()
    object Error : MessageAvatarVs()
}
