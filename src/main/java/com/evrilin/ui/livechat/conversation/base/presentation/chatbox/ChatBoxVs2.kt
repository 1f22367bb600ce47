/*
 * Models the chat input box as a closed set of states: empty, editable text with its send
 * parameters, a named template or flow, disabled with a reason and texts, or audio being recorded
 * or played back.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.component.waveform.WaveformBarVs
import com.evrilin.design.compose.component.waveform.playback.AudioRecordPlaybackVs
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.ui.livechat.conversation.base.presentation.MessageSendParams

sealed class ChatBoxVs2 {

    object None : ChatBoxVs2()

    data class Text(
        val text: String,
        val sendParams: MessageSendParams,
    ) : ChatBoxVs2()

    data class Template(
        val name: String,
    ) : ChatBoxVs2()

    data class Flow(
        val name: String,
    ) : ChatBoxVs2()

    data class Disabled(
        val key: Key,
        val text: TextValue2,
        val action: TextValue2,
    ) : ChatBoxVs2() {

        sealed interface Key
    }

    /**
     * Grouping both audio states lets a single is-Audio branch cover them, as withMessageText
     * does.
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
