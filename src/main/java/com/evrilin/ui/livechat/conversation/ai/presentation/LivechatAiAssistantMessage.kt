/*
 * Shows the original message from the assistant screen state, and marks it highlighted in every
 * step except Loading.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import androidx.compose.runtime.Composable
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantScreenVs.Step

internal class LivechatAiAssistantMessage(
    val state: LivechatAiAssistantScreenVs,
) {
    @Composable
    fun Content() {
        MessageText(
            text = state.originalMessage,
            highlighted = state.step != Step.Loading
        )
    }
}
