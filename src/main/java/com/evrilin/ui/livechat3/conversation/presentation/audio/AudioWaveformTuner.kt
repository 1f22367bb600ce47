/*
 * Turns a stream of amplitude samples into a waveform held in a StateFlow, so observers get a new
 * list for each sample; clear resets it to the shared empty waveform.
 */
package com.evrilin.ui.livechat3.conversation.presentation.audio

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AudioWaveformTuner {

    val waveformVs = MutableStateFlow(EmptyWaveform)

    fun onNewValue(value: Float) {
        val newValue = WaveformBarVs(
            timestamp = System.currentTimeMillis(),
            value = value,
        )
        // Each sample goes into a fresh copy of the list at index 0, so the newest bar comes first
        // and the previous list is left unchanged.
        waveformVs.update { old ->
            old.toMutableList().apply { add(0, newValue) }.asImmutable()
        }

    }

    fun clear() {
        waveformVs.value = EmptyWaveform
    }

    fun get(): ImmutableList<WaveformBarVs> = waveformVs.value
}
