/*
 * Relays the record player's ExoPlayer events to the fragment's view model, looking it up on each
 * event and passing the PlaybackException along on error.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

private class AudioRecordPlayerListener(
    private val fragment: MessageListFragment3,
) : Player.Listener {

    override fun onEvents(player: Player, events: Player.Events) {
        // Events that arrive without an is-playing change are ignored.
        if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) {
            fragment.viewModel.onAudioRecordIsPlayingChange(
                isPlaying = player.isPlaying,
                playbackState = player.playbackState,
            )
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        fragment.viewModel.onAudioRecordPlayerError(error)
    }
}
