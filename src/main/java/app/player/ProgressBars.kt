/*
 * Draws an audio waveform as a row of vertical bars and colours the bars that have already played.
 * AnimatedBarGroup keeps remembered start, end and position values and rebuilds the bars from the
 * playback state whenever its size changes. It then picks one of two renderers. BarList colours
 * bars against a fixed position. TimedBarList schedules each upcoming bar to fade to the played
 * colour when playback should reach it.
 */
package app.player

import androidx.compose.animation.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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
import app.ui.theme2.LocalAppColors
import app.ui.util2.UiUtils
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import waveform.Dimens
import waveform.WaveformBarState

@Composable
fun BarList(
    modifier: Modifier,
    items: ImmutableList<WaveformBarState>,
    color: Color,
    playedColor: Color,
    position: Long
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A bar counts as played only when its timestamp is strictly before the position; a bar
        // exactly at the position keeps the base colour.
        items.forEachIndexed { _, bar ->
            UiUtils.SpacerWithPadding(
                height = bar.value,
                color = if (bar.timestamp < position) playedColor else color
            )
        }
    }
}

@Composable
fun AnimatedBarGroup(
    modifier: Modifier,
    state: AudioRecordPlayback,
    playedColor: Color
) {
    // Bar width in whole pixels for the current density, used as the divisor for how many bars fit
    // the measured width.
    var spacerWidth = with(LocalDensity.current) { Dimens.barWidth.roundToPx() }
    var bars: ImmutableList<WaveformBarState> by remember { mutableStateOf(persistentListOf()) }
    var end by remember { mutableStateOf(0L) }
    var position by remember { mutableStateOf(0L) }
    var start by remember { mutableStateOf(0L) }

    // Reruns on each playback state change. On entering PLAYING it records the last snapshotted
    // position as the animation start and the duration as the end. Otherwise it snapshots the
    // player's position for the static list.
    LaunchedEffect(state.playbackState) {
        if (state.playbackState == PlaybackState.PLAYING) {
            start = position
            end = state.duration
        } else {
            position = state.position
        }
    }
    val paddingModifier = modifier.padding(Dimens.padding)
        .onSizeChanged { size ->
            // One bar per bar width that fits into the measured width
            bars = state.waveformBars(size.width / spacerWidth, end)
        }
    Box(
        modifier = paddingModifier,
        contentAlignment = Alignment.Center
    ) {
        // Animation needs a positive end, and end stays 0 until the first PLAYING transition, so
        // the static list is shown until then.
        if (state.playbackState == PlaybackState.PLAYING && end > 0L) {
            TimedBarList(
                Modifier.padding(Dimens.padding),
                bars,
                LocalAppColors.current.barColor,
                playedColor,
                end,
                start
            )
        } else {
            BarList(
                Modifier.padding(Dimens.padding),
                bars,
                LocalAppColors.current.barColor,
                playedColor,
                position
            )
        }
    }
}

@Composable
fun TimedBarList(
    modifier: Modifier,
    items: ImmutableList<WaveformBarState>,
    color: Color,
    playedColor: Color,
    duration: Long,
    position: Long
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.forEachIndexed() { idx, bar ->
            if (bar.timestamp > position) {
                // Bars ahead of the position fade to the played color once playback reaches them
                val colorState = remember(idx) {
                    Animatable(color)
                }
                // Keyed by index, so the wait starts when a bar first appears at that index and
                // recomposition does not restart it.
                LaunchedEffect(idx) {
                    // Only bars due within the duration are scheduled. For example, with start
                    // 2000 and duration 5000, a bar at 4500 waits 2500 and then animates, while a
                    // bar at 8000 is never scheduled.
                    if (bar.timestamp - position < duration) {
                        delay(bar.timestamp - position)
                        colorState.animateTo(playedColor)
                    }
                }

                UiUtils.SpacerWithPadding(
                    height = bar.value,
                    color = colorState.value
                )
            } else {
                // Bars at or before the start are drawn in the played colour at once.
                UiUtils.SpacerWithPadding(
                    height = bar.value,
                    color = playedColor
                )
            }
        }
    }
}
