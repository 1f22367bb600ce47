/*
 * Declares the single callback a video item raises to play a URL.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.video

interface VideoCallbacks {
    fun onPlayVideoClick(url: String)
}
