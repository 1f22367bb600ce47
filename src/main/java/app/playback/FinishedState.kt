/*
 * Holds a finished recording's uri, waveform, duration and playback state as a ChatState.
 */
package app.playback

import android.net.Uri

import app.player.PlaybackState
import app.util.TrackedArrayList

data class FinishedState(
    val uri: Uri,
    val waveform: TrackedArrayList,
    val durationTimeMs: Long,
    val playbackState: PlaybackState,
) : ChatState() {

    /**
     * Returns a copy that changes only playbackState.
     */
    fun withPlaybackState(playbackState: PlaybackState): FinishedState =
        copy(playbackState = playbackState)
}
