/*
 * Models an audio recording's lifecycle as three states: idle, recording with its start time and
 * live waveform, and finished with the recorded file's Uri, final waveform, duration and playback
 * state.
 */
package com.evrilin.ui.livechat3.conversation.presentation.audio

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
