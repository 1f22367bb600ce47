/*
 * Provides an error-action handler that does nothing, as one shared singleton instance.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import com.evrilin.design.component.emptyview.EmptyVsReason2

internal object LivechatAiScreenPreviewErrorActionClick : (EmptyVsReason2) -> Unit {
    /**
     * The reason is ignored, and the call always returns Unit.
     */
    override fun invoke(reason: EmptyVsReason2) = Unit
}
