/*
 * Bundles what a playback view needs for one audio record: its Uri, waveform samples, current
 * playback state and total length in milliseconds.
 */
package com.evrilin.design.compose.component.waveform.playback

import android.net.Uri
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.waveform.WaveformBarVs

data class AudioRecordPlaybackVs(
    val uri: Uri,
    val waveform: ImmutableList<WaveformBarVs>,
    val playbackState: AudioRecordPlaybackState,
    val totalDurationMillis: Long,
)
