/*
 * Translates domain edit instructions into the DTO values sent to the AI assistant API.
 */
package com.evrilin.ui.livechat.conversation.ai.data

import com.evrilin.ui.livechat.conversation.ai.domain.EditTextInstructionBo

/**
 * The when is exhaustive, so a new enum constant will not compile until mapped here.
 */
fun EditTextInstructionBo.toDto(): EditTextInstructionDto = when (this) {
    EditTextInstructionBo.IMPROVE_WRITING -> EditTextInstructionDto.Writing
    EditTextInstructionBo.FIX_SPELLING_GRAMMAR -> EditTextInstructionDto.Spelling
    EditTextInstructionBo.MAKE_SHORTER -> EditTextInstructionDto.Shorter
    EditTextInstructionBo.MAKE_LONGER -> EditTextInstructionDto.Longer
}
