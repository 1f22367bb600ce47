/*
 * Relays ExoPlayer events to the fragment's view model, looking up fragment.viewModel on each
 * event; playback errors are reported without the exception.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

private class AudioPlayerListener(
    private val fragment: MessageListFragment3,
) : Player.Listener {

    override fun onEvents(player: Player, events: Player.Events) {
        // One onEvents call can carry several events, so it is forwarded only when an is-playing
        // change is among them.
        if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) {
            fragment.viewModel.onAudioIsPlayingChange(
                mediaId = player.currentMediaItem?.mediaId,
                isPlaying = player.isPlaying,
                playbackState = player.playbackState,
            )
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        fragment.viewModel.onAudioPlayerError()
    }
}
