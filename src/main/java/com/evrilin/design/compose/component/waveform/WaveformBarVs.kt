/*
 * Holds one waveform sample: its timestamp and its value.
 */
package com.evrilin.design.compose.component.waveform

data class WaveformBarVs(
    val timestamp: Long,
    val value: Float,
)
