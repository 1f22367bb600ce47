/*
 * Provides an instruction-click handler that does nothing with the instruction it gets, shared as
 * a single object.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

import com.evrilin.ui.livechat2.presentation.ai.domain.EditTextInstructionBo

internal object LivechatAiScreenPreviewInstructionClick : (EditTextInstructionBo) -> Unit {
    /**
     * The call always returns Unit and has no side effects.
     */
    override fun invoke(instruction: EditTextInstructionBo) = Unit
}
