/*
 * Joins a chat box state flow with a tuner's waveform flow, so that a recording state carries the
 * latest waveform.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.design.compose.immutableListOf
import com.evrilin.ui.livechat.conversation.base.presentation.chatbox.ChatBoxVs2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

internal val EmptyWaveform = ImmutableList<WaveformBarVs>(immutableListOf())

/**
 * Emits whenever either flow changes. Only Recording states get the waveform copied in; every
 * other state passes through unchanged.
 */
fun MutableStateFlow<ChatBoxVs2>.tuneWith(
    tuner: AudioWaveformTuner,
): Flow<ChatBoxVs2> = combine(tuner.waveformVs) { vs, waveformVs ->
    when (vs) {
        is ChatBoxVs2.Audio.Recording -> vs.copy(waveform = waveformVs)
        else -> vs
    }
}
