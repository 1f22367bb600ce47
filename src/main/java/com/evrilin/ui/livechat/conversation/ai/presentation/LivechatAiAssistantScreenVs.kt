/*
 * Immutable state of the AI rewrite screen: the original message, which stays unchanged, plus the
 * step the screen is currently in.
 */
package com.evrilin.ui.livechat.conversation.ai.presentation

import com.evrilin.ui.livechat.conversation.ai.domain.EditTextInstructionBo

data class LivechatAiAssistantScreenVs(
    val originalMessage: String,
    val step: Step,
) {

    sealed class Step {
        /**
         * Flags say which length instructions apply to the original message.
         */
        data class Initial(
            val allowMakeShorter: Boolean,
            val allowMakeLonger: Boolean,
        ) : Step()

        object Loading : Step()
        data class Result(
            val instruction: EditTextInstructionBo,
            val aiMessage: String,
        ) : Step()

        data class Error(
            val cause: Throwable
        ) : Step()
    }
}
