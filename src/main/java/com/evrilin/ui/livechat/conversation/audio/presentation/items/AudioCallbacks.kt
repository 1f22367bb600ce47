/*
 * Declares the callback for an audio message's action button.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation.items

interface AudioCallbacks {
    fun onAudioActionButtonClick(url: String, messageId: String, startTimestamp: Long = 0)
}
