/*
 * Forwards ExoPlayer events from the fragment's audio player view to the fragment's view model,
 * tagging each with the media item id read from that view when the event fires. Every playing
 * change and every error is forwarded, but only the buffering state change is. On error, the
 * player's media items are also cleared and the view is put away.
 */
package com.evrilin.ui.livechat2.presentation

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.evrilin.android.ex.gone

class AudioPlayerListener(
    private val fragment: MessageListFragment2,
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        fragment.viewModel.onAudioPlayingChanged(
            isPlaying = isPlaying,
            mediaItemId = fragment.audioPlayerView.getCurrentMediaItemId(),
        )
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Ready, ended and idle states reach no view model call here.
        if (playbackState == Player.STATE_BUFFERING) {
            fragment.viewModel.onAudioPlaybackBuffering(
                mediaItemId = fragment.audioPlayerView.getCurrentMediaItemId(),
            )
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        fragment.viewModel.onAudioPlaybackError(
            mediaItemId = fragment.audioPlayerView.getCurrentMediaItemId(),
        )
        // The view model is notified first, so the id is read before the media items are cleared;
        // a null player skips clearing.
        with(fragment.audioPlayerView) {
            player?.clearMediaItems()
            gone()
        }
    }
}
