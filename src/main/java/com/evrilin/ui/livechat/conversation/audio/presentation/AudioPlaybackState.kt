/*
 * Playback snapshot of one media item; isPlaying is true only for PLAYING.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation

import com.evrilin.ui.livechat.conversation.audio.presentation.items.AudioStatus

data class AudioPlaybackState(
    val mediaId: String,
    val mediaUrl: String,
    val status: AudioStatus
) {
    val isPlaying: Boolean
        get() = status == AudioStatus.PLAYING
}
