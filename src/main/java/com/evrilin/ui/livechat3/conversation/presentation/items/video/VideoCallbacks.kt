/*
 * Declares one callback that receives the URL of a video to be played.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.video

interface VideoCallbacks {
    fun onPlayVideoClick(url: String)
}
