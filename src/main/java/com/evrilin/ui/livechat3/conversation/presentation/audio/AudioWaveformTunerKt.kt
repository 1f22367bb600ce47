/*
 * Holds the shared empty waveform and an extension that feeds a tuner's live waveform into a
 * stream of chat box states.
 */
@file:JvmName("AudioWaveformTunerKt")

package com.evrilin.ui.livechat3.conversation.presentation.audio

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.ui.livechat3.conversation.presentation.chatbox.ChatBoxVs2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

internal val EmptyWaveform = ImmutableList(immutableListOf<WaveformBarVs>())

/** Puts the tuner's current waveform into the state while it is a recording. */
fun MutableStateFlow<ChatBoxVs2>.tuneWith(tuner: AudioWaveformTuner): Flow<ChatBoxVs2> {
    // combine emits whenever either flow changes, once both have a value. Only a Recording state
    // is copied with the latest waveform. Every other state passes through unchanged, so waveform
    // updates do not change them.
    return this.combine(tuner.waveformVs) { chatBoxVs, waveform ->
        if (chatBoxVs is ChatBoxVs2.Audio.Recording) {
            chatBoxVs.copy(waveform)
        } else {
            chatBoxVs
        }
    }
}
