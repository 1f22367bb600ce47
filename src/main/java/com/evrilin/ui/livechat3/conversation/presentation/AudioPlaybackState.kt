/*
 * Playback state of one audio item, identified by its media id and URL, where isPlaying is true
 * only for AudioStatus.PLAYING.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.evrilin.ui.livechat3.conversation.presentation.items.audio.AudioStatus

data class AudioPlaybackState(
    val mediaId: String,
    val mediaUrl: String,
    val status: AudioStatus
) {
    val isPlaying: Boolean
        get() = status == AudioStatus.PLAYING
}
