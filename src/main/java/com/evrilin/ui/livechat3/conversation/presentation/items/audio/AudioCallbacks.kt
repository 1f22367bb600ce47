/*
 * Receives an audio message's button tap; the start timestamp defaults to 0.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.audio

interface AudioCallbacks {

    fun onAudioActionButtonClick(
        url: String,
        messageId: String,
        startTimestamp: Long = 0L,
    )
}
