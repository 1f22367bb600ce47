/*
 * Provides a result-action handler that ignores the action it receives.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

internal object LivechatAiScreenPreviewResultActionClick : (LivechatAiAssistantResultAction) -> Unit {
    /**
     * Every action gives the same result, Unit, with no effect.
     */
    override fun invoke(action: LivechatAiAssistantResultAction) = Unit
}
