/*
 * Draws an audio record's waveform as a row of bars that fill with the accent color as playback
 * moves forward. PlaybackWaveform measures its own width, works out how many bars fit, resizes
 * state.waveform to that count and gives each bar a start time of index times the per-bar
 * interval. A launched effect moves a shared playback position forward one interval at a time
 * while playing. On pause it copies that position into pauseMs, and on stop it resets both to
 * zero. While playing with a known interval, PlayingWaveform animates each later bar on its own
 * timer starting from pauseMs; otherwise PausedWaveform paints the bars before the position
 * without animation.
 */
package com.evrilin.design.compose.component.waveform.playback

import android.net.Uri
import androidx.compose.animation.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.waveform.WaveformBar
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.design.compose.component.waveform.WaveformDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.kotlin.ex.scaleToSize
import kotlinx.coroutines.delay

@Composable
fun PlaybackWaveform(
    modifier: Modifier = Modifier,
    state: AudioRecordPlaybackVs,
    accentColor: Color,
) {
    // Pixel width of one bar slot, used to divide the measured width into a bar count.
    val barWidthInPx = with(LocalDensity.current) { WaveformDefaults.barFullWidth.roundToPx() }
    // Stays empty until the first size measurement, so the first frame draws no bars.
    var list by remember {
        mutableStateOf<ImmutableList<WaveformBarVs>>(immutableListOf())
    }
    // Milliseconds of audio covered by each bar; it stays 0 until measured, which keeps both the
    // effect loop and PlayingWaveform from running.
    var barIntervalMs by remember {
        mutableStateOf(0L)
    }
    // Playback position, moved forward by the effect in whole intervals.
    var playbackStartMs by remember {
        mutableStateOf(0L)
    }
    // Position at the last pause; on resume PlayingWaveform treats bars up to here as already
    // played.
    var pauseMs by remember {
        mutableStateOf(0L)
    }
    val playbackState = state.playbackState

    // Keyed on the playback state and the interval, so a state change or a new width cancels the
    // running loop and starts a new one.
    LaunchedEffect(playbackState, barIntervalMs) {
        when (state.playbackState) {
            AudioRecordPlaybackState.PLAYING -> {}
            AudioRecordPlaybackState.PAUSED -> {
                pauseMs = playbackStartMs
                return@LaunchedEffect
            }
            AudioRecordPlaybackState.STOPPED -> {
                // Stopping rewinds to the start, so the next play begins from zero.
                playbackStartMs = 0L
                pauseMs = playbackStartMs
                return@LaunchedEffect
            }
        }
        // Advance the playback position one bar at a time until the end of the record
        while (barIntervalMs > 0L && playbackStartMs < state.totalDurationMillis) {
            // The position moves before the delay, so it leads real time by one interval. With
            // 4000 ms over 20 bars the interval is 200 ms, and the loop runs 20 steps until the
            // position reaches 4000.
            playbackStartMs += barIntervalMs
            delay(barIntervalMs)
        }
    }

    Box(
        modifier = modifier
            .height(WaveformDefaults.barMaxHeight)
            .onSizeChanged { size ->
                if (size.width > 0) {
                    // Integer division drops a partial slot, for example 205 px / 10 px gives 20
                    // bars.
                    val listSize = size.width / barWidthInPx
                    if (listSize > 0) {
                        // Example: 4000 ms / 20 bars = 200 ms. If there are more bars than
                        // milliseconds, this comes out as 0, so playback falls back to the static
                        // view.
                        barIntervalMs = state.totalDurationMillis / listSize
                        // Only the amplitudes are kept; the incoming timestamps are replaced, so
                        // bar i starts at i × interval, for example bar 3 at 600 ms.
                        list = state.waveform
                            .map(WaveformBarVs::value)
                            .scaleToSize(listSize)
                            .mapIndexed { index, amplitude ->
                                WaveformBarVs(barIntervalMs * index, amplitude)
                            }.asImmutable()
                    }
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The non-zero interval check stops zero-length animations from starting before the first
        // measurement.
        if (state.playbackState == AudioRecordPlaybackState.PLAYING && barIntervalMs > 0) {
            PlayingWaveform(
                modifier = Modifier.height(WaveformDefaults.barMaxHeight),
                list = list,
                initialColor = EvriLinTheme.colorPalettes.neutral300,
                accentColor = accentColor,
                barIntervalMs = barIntervalMs,
                startFromMs = pauseMs
            )
        } else {
            PausedWaveform(
                modifier = Modifier.height(WaveformDefaults.barMaxHeight),
                list = list,
                initialColor = EvriLinTheme.colorPalettes.neutral300,
                accentColor = accentColor,
                playbackMillis = playbackStartMs
            )
        }
    }
}

/**
 * Gives each bar after startFromMs its own Animatable. The Animatable waits until the bar's time
 * is reached and then fades from initialColor to accentColor over one interval, so the fill sweeps
 * left to right without reading the shared position.
 */
@Composable
private fun PlayingWaveform(
    modifier: Modifier = Modifier,
    list: ImmutableList<WaveformBarVs>,
    initialColor: Color,
    accentColor: Color,
    barIntervalMs: Long,
    startFromMs: Long,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        list.forEachIndexed { index, bar ->
            if (bar.timestamp > startFromMs) {
                // Keyed by index so the color keeps its progress across recompositions.
                val playbackColor = remember(index) { Animatable(initialColor) }
                LaunchedEffect(index) {
                    // Example: with startFromMs 600, the bar at 1000 ms waits 400 ms before it
                    // fades.
                    delay(bar.timestamp - startFromMs)
                    playbackColor.animateTo(
                        targetValue = accentColor,
                        animationSpec = tween(barIntervalMs.toInt(), easing = LinearEasing)
                    )
                }
                WaveformBar(
                    amplitude = bar.value,
                    color = playbackColor.value
                )
            } else {
                // Bars at or before the resume point show as already played.
                WaveformBar(
                    amplitude = bar.value,
                    color = accentColor
                )
            }
        }
    }
}

/**
 * Static view used when stopped, paused or not yet measured: only bars whose timestamp is strictly
 * below playbackMillis are accented, so at 0 none are.
 */
@Composable
private fun PausedWaveform(
    modifier: Modifier = Modifier,
    list: ImmutableList<WaveformBarVs>,
    initialColor: Color,
    accentColor: Color,
    playbackMillis: Long,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        list.forEach { bar ->
            WaveformBar(
                amplitude = bar.value,
                color = if (bar.timestamp < playbackMillis) accentColor else initialColor
            )
        }
    }
}

@Preview
@Composable
fun PlaybackWaveformPreview() {
    // Only the amplitudes matter here, because PlaybackWaveform replaces these timestamps with
    // computed ones.
    val waveform = immutableListOf(
        WaveformBarVs(0, 0.1f),
        WaveformBarVs(1, 0.2f),
        WaveformBarVs(2, 0.4f),
        WaveformBarVs(3, 0.8f),
        WaveformBarVs(4, 1.0f),
        WaveformBarVs(5, 0.9f),
        WaveformBarVs(6, 0.8f),
        WaveformBarVs(7, 0.7f),
        WaveformBarVs(8, 0.6f),
        WaveformBarVs(9, 0.5f),
        WaveformBarVs(10, 0.7f),
        WaveformBarVs(11, 0.9f),
        WaveformBarVs(12, 0.6f),
        WaveformBarVs(13, 0.2f),
        WaveformBarVs(14, 0.1f),
        WaveformBarVs(15, 0.0f),
        WaveformBarVs(16, 0.4f),
        WaveformBarVs(17, 0.1f)
    )
    // With 200 dp width, the bar count and the 4000 ms duration set the interval.
    val stoppedState = AudioRecordPlaybackVs(
        uri = Uri.EMPTY,
        waveform = waveform,
        playbackState = AudioRecordPlaybackState.STOPPED,
        totalDurationMillis = 4000L
    )
    val playingState = stoppedState.copy(playbackState = AudioRecordPlaybackState.PLAYING)
    EvriLinTheme {
        Column(
            modifier = Modifier
                .width(200.dp)
                .background(EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PlaybackWaveform(
                modifier = Modifier
                    .padding(4.dp)
                    .height(WaveformDefaults.barMaxHeight)
                    .fillMaxWidth(),
                state = stoppedState,
                accentColor = EvriLinTheme.colorPalettes.brandedGreen300
            )
            PlaybackWaveform(
                modifier = Modifier
                    .padding(4.dp)
                    .height(WaveformDefaults.barMaxHeight)
                    .fillMaxWidth(),
                state = playingState,
                accentColor = EvriLinTheme.colorPalettes.brandedBlue300
            )
            // Starts stopped and switches to playing right after the first composition, to show
            // the transition from stopped to playing.
            var state by remember { mutableStateOf(stoppedState) }
            LaunchedEffect(Unit) {
                state = playingState
            }
            PlaybackWaveform(
                modifier = Modifier
                    .padding(4.dp)
                    .height(WaveformDefaults.barMaxHeight)
                    .fillMaxWidth(),
                state = state,
                accentColor = EvriLinTheme.colorPalettes.brandedRed300
            )
        }
    }
}
