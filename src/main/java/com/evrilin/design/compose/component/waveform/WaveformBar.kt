/*
 * Draws one waveform bar as a rounded, filled Box whose height follows amplitude, using the shared
 * sizes in WaveformDefaults.
 */
package com.evrilin.design.compose.component.waveform

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun WaveformBar(
    modifier: Modifier = Modifier,
    amplitude: Float,
    color: Color,
    isFullWidth: Boolean = true,
) {
    // Padding comes before background, so a 4dp slot shows a 2dp colored bar; heightIn's 4dp
    // minimum lifts small heights, e.g. amplitude 0.1 gives 2.4dp, drawn at 4dp, while amplitude
    // 0.5 gives 12dp.
    Box(
        modifier = modifier
            .width(if (isFullWidth) WaveformDefaults.barFullWidth else 0.dp)
            .padding(horizontal = WaveformDefaults.barPadding)
            .heightIn(WaveformDefaults.barMinHeight)
            .height(WaveformDefaults.barMaxHeight * amplitude)
            .background(
                color = color,
                shape = RoundedCornerShape(WaveformDefaults.barCornerRadius),
            ),
    )
}
