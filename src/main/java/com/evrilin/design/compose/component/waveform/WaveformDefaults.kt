/*
 * Shared dp sizes for waveform bars and the items drawn beside them.
 */
package com.evrilin.design.compose.component.waveform

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object WaveformDefaults {

    val barWidth = 2.dp
    val barMinHeight = 4.dp
    val barPadding = 1.dp
    /**
     * The slot each bar takes: 2dp plus 1dp padding per side, so 4dp.
     */
    val barFullWidth = barWidth + barPadding * 2
    val barMaxHeight = 24.dp
    val barCornerRadius: Dp = 1.dp
}
