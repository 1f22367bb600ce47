/*
 * Keeps a recording waveform in a state flow: each amplitude value becomes a timestamped bar,
 * clear empties it, and get reads it.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation

import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AudioWaveformTuner {
    val waveformVs = MutableStateFlow(EmptyWaveform)

    fun onNewValue(value: Float) {
        val newBar = WaveformBarVs(timestamp = System.currentTimeMillis(), value = value)
        // The list is copied and the bar inserted at index 0, so the newest bar comes first.
        waveformVs.update { waveform ->
            waveform.toMutableList().apply { add(0, newBar) }.asImmutable()
        }
    }

    fun clear() = waveformVs.update { EmptyWaveform }

    fun get() = waveformVs.value
}
