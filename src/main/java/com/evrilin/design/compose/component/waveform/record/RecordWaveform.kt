package com.evrilin.design.compose.component.waveform.record

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.waveform.WaveformBar
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.design.compose.component.waveform.WaveformDefaults

/**
 * The live waveform of a recording: one bar per observed amplitude, newest at the end, the row
 * kept scrolled to the newest bar. A new bar grows to its amplitude over one observation interval,
 * so the row moves smoothly between samples. Before the first sample a flat placeholder fills
 * the row.
 */
@Composable
fun RecordWaveform(
    modifier: Modifier = Modifier,
    list: ImmutableList<WaveformBarVs>,
    barBrush: Color,
    observationIntervalMillis: Int,
) {
    val listState = rememberLazyListState()
    // The leading spacer is item 0, so the newest bar is item list.size.
    LaunchedEffect(list.size) {
        if (list.isNotEmpty()) listState.scrollToItem(list.size)
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        item(content = ComposableSingletonsRecordWaveformKt.lambda735374614)
        if (list.isEmpty()) {
            item(content = ComposableSingletonsRecordWaveformKt.lambda1225295507)
        } else {
            items(list, key = { it.timestamp }) { bar ->
                val amplitude = remember(bar.timestamp) { Animatable(0f) }
                LaunchedEffect(bar.timestamp, bar.value) {
                    amplitude.animateTo(
                        targetValue = bar.value,
                        animationSpec = tween(observationIntervalMillis, easing = LinearEasing),
                    )
                }
                WaveformBar(amplitude = amplitude.value, color = barBrush)
            }
        }
    }
}

/** A flat line of the lowest bar height in [color], shown while no amplitude has been observed yet. */
@Composable
internal fun WaveformPlaceholder(
    modifier: Modifier = Modifier,
    color: Color,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(WaveformDefaults.barMinHeight)
                .background(color = color, shape = RoundedCornerShape(WaveformDefaults.barCornerRadius)),
        )
    }
}
