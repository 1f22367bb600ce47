/*
 * Models the recorder's three phases: Idle, Started with the start time and live waveform, and
 * Finished with the recording's Uri, waveform, duration and playback state.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation

import android.net.Uri
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackState

sealed class AudioRecorderState {
    object Idle : AudioRecorderState()
    data class Started(
        val startTimeMs: Long,
        val waveform: ImmutableList<WaveformBarVs>,
    ) : AudioRecorderState()

    data class Finished(
        val uri: Uri,
        val waveform: ImmutableList<WaveformBarVs>,
        val durationTimeMs: Long,
        val playbackState: AudioRecordPlaybackState,
    ) : AudioRecorderState()
}
