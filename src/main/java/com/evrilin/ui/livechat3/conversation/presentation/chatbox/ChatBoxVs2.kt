/*
 * Describes each state the chat input box can show: nothing, an editable draft with its send
 * parameters, a named flow or template, a disabled box with a key, message and action label, or
 * audio that is recording with live waveform bars or recorded with playback state.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackVs
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat2.presentation.MessageSendParams

sealed class ChatBoxVs2 {
    object None : ChatBoxVs2()
    data class Text(
        val text: String,
        val sendParams: MessageSendParams,
    ) : ChatBoxVs2()

    data class Flow(
        val name: String
    ) : ChatBoxVs2()

    data class Template(
        val name: String
    ) : ChatBoxVs2()

    data class Disabled(
        val key: Key,
        val text: TextValue2,
        val action: TextValue2,
    ) : ChatBoxVs2() {
        sealed interface Key
    }

    /**
     * Audio nests both voice phases, so one is-check matches recording and recorded.
     */
    sealed class Audio : ChatBoxVs2() {
        data class Recording(
            val waveform: ImmutableList<WaveformBarVs>,
        ) : Audio()

        data class Recorded(
            val state: AudioRecordPlaybackVs,
        ) : Audio()
    }
}
