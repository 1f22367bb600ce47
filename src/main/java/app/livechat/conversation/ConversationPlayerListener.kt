/*
 * Feeds player callbacks into the conversation view model, and kind picks one of two behaviours.
 * Kind 0 keeps the playback state inside a FinishedState of recordingState matched to the player.
 * Any other kind keeps currentAudio and the per-message audio statuses matched to the player's
 * current item. Shared flows are changed through compare-and-set loops, so a write that lands in
 * between makes the loop read again rather than be overwritten. Events are acted on only when bit
 * 7 of the event flags is set, while errors are handled unconditionally.
 */
package app.livechat.conversation

import audio.AudioStatus
import com.google.android.exoplayer2.PlaybackException
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment
import app.dispatch2.Player
import app.dispatch2.PlayerEvents
import app.dispatch2.PlayerListener
import playback.AudioData
import app.playback.FinishedState
import app.player.PlaybackState

/**
 * kind is only compared with 0, and every other value takes the else branch of both callbacks.
 */
class ConversationPlayerListener(private val fragment: MessageListFragment, private val kind: Int) : PlayerListener {

    override fun onPlayerError(error: PlaybackException) {
        when (kind) {
            0 -> {
                val vm = fragment.viewModel
                val stateFlow = vm.recordingState
                // Retry until the compare-and-set wins.
                while (true) {
                    val current = stateFlow.value
                    // Only a FinishedState has its playback state forced to STOPPED. Any other
                    // value is written back unchanged, so the compare-and-set still succeeds and
                    // the loop ends.
                    val next = if (current is FinishedState) {
                        FinishedState.withPlaybackState(current, PlaybackState.STOPPED)
                    } else current
                    if (stateFlow.compareAndSet(current, next)) break
                }
            }
            else -> {
                val vm = fragment.viewModel
                val currentAudio = vm.currentAudio
                val audioData = currentAudio.value
                // With no current audio, an error changes nothing. Otherwise the entry's mediaId
                // is marked ERROR and currentAudio is cleared.
                if (audioData != null) {
                    vm.setAudioState(audioData.mediaId, AudioStatus.ERROR)
                    currentAudio.value = null
                }
            }
        }
    }

    override fun onEvents(player: Player, events: PlayerEvents) {
        when (kind) {
            0 -> {
                if (events.flags.bits.get(7)) {
                    val vm = fragment.viewModel
                    val isPlaying = player.isPlaying
                    val playbackState = player.playbackState
                    // Other playback states are ignored. Mapping: playing gives PLAYING, not
                    // playing in state 3 gives PAUSED, and not playing in state 4 gives STOPPED.
                    if (playbackState == 3 || playbackState == 4) {
                        val stateFlow = vm.recordingState
                        while (true) {
                            val current = stateFlow.value
                            val next = if (current is FinishedState) {
                                FinishedState.withPlaybackState(
                                    current,
                                    if (isPlaying) PlaybackState.PLAYING else if (playbackState == 3) PlaybackState.PAUSED else PlaybackState.STOPPED
                                )
                            } else current
                            if (stateFlow.compareAndSet(current, next)) break
                        }
                        // When this player is playing, a currentAudio entry with status PLAYING is
                        // switched to PLAY. A null entry, or an entry with any other status, is
                        // written back as it is.
                        if (isPlaying) {
                            val currentAudio = vm.currentAudio
                            while (true) {
                                val current = currentAudio.value
                                val next = if (current != null && current.status == AudioStatus.PLAYING) {
                                    current.copy(status = AudioStatus.PLAY)
                                } else current
                                if (currentAudio.compareAndSet(current, next)) break
                            }
                        }
                    }
                }
            }
            else -> {
                if (events.flags.bits.get(7)) {
                    val vm = fragment.viewModel
                    val tl = player.currentTimeline
                    // An empty timeline gives no media item, and the resulting null mediaId takes
                    // the branch that clears currentAudio.
                    val mediaItem = if (tl.isEmpty) {
                        null
                    } else {
                        tl.getWindow(player.currentMediaItemIndex, player.window, 0L).mediaItem
                    }
                    val mediaId = mediaItem?.mediaId
                    val isPlaying = player.isPlaying
                    val playbackState = player.playbackState
                    val currentAudio = vm.currentAudio
                    if (playbackState == 3 || playbackState == 4) {
                        // While this player plays, a FinishedState reporting PLAYING is moved to
                        // PAUSED, and any other recordingState value is kept.
                        if (isPlaying) {
                            val stateFlow = vm.recordingState
                            while (true) {
                                val current = stateFlow.value
                                val next = if (current is FinishedState && current.playbackState == PlaybackState.PLAYING) {
                                    FinishedState.withPlaybackState(current, PlaybackState.PAUSED)
                                } else current
                                if (stateFlow.compareAndSet(current, next)) break
                            }
                        }
                        val prevAudio = currentAudio.value
                        if (mediaId != null) {
                            // A new entry is only derived from an existing one, so with a null
                            // currentAudio nothing is created and the player's item stays
                            // untracked.
                            var newAudio: AudioData? = null
                            if (prevAudio != null) {
                                newAudio = prevAudio.copy(
                                    mediaId = mediaId,
                                    status = if (isPlaying) AudioStatus.PLAYING else AudioStatus.PLAY
                                )
                            }
                            // Nothing is sent when the copy equals the previous entry. Example:
                            // the previous entry is {mediaId a, PLAY} and the player is playing b.
                            // The ids differ, so one updateAudioStates call sets a to PLAY and b
                            // to PLAYING.
                            if (prevAudio != newAudio && prevAudio != null) {
                                val prevMediaId = prevAudio.mediaId
                                if (newAudio != null) {
                                    val newMediaId = newAudio.mediaId
                                    val newStatus = newAudio.status
                                    if (mediaId == prevMediaId) {
                                        vm.setAudioState(newMediaId, newStatus)
                                    } else {
                                        vm.updateAudioStates(
                                            mapOf(
                                                prevMediaId to AudioStatus.PLAY,
                                                newMediaId to newStatus
                                            )
                                        )
                                    }
                                    currentAudio.updateState(null, newAudio)
                                }
                            }
                        } else {
                            // With no current item, the previously tracked message, if any, goes
                            // back to PLAY and currentAudio is cleared.
                            val prevMediaId = prevAudio?.mediaId
                            if (prevMediaId != null) {
                                vm.setAudioState(prevMediaId, AudioStatus.PLAY)
                            }
                            currentAudio.value = null
                        }
                    }
                }
            }
        }
    }
}
