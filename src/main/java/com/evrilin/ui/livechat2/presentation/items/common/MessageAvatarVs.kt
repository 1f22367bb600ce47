/*
 * Four avatar states exist, and only Avatar carries data: the URL Glide loads.
 */
package com.evrilin.ui.livechat2.presentation.items.common

sealed class MessageAvatarVs {

    data class Avatar(val url: String) : MessageAvatarVs()
    object Bot : MessageAvatarVs()
    object Loading : MessageAvatarVs()
    object Error : MessageAvatarVs()
}
