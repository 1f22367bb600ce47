/*
 * Pairs one media item's id and url with its current audio status.
 */
package app.playback

import app.audio.AudioStatus

data class AudioPlaybackState(
    val mediaId: String,
    val mediaUrl: String,
    val status: AudioStatus,
)
