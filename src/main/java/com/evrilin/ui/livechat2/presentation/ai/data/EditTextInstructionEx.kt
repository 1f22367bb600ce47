/*
 * Maps each domain edit instruction to its fixed DTO object, so Other is never produced here.
 */
package com.evrilin.ui.livechat2.presentation.ai.data

import com.evrilin.ui.livechat2.presentation.ai.domain.EditTextInstructionBo

/**
 * Because this when is an expression over the enum, a new enum constant will not compile until it
 * gets a branch.
 */
internal fun EditTextInstructionBo.toDto(): EditTextInstructionDto = when(this) {
    EditTextInstructionBo.IMPROVE_WRITING -> EditTextInstructionDto.Writing
    EditTextInstructionBo.FIX_SPELLING_GRAMMAR -> EditTextInstructionDto.Spelling
    EditTextInstructionBo.MAKE_SHORTER -> EditTextInstructionDto.Shorter
    EditTextInstructionBo.MAKE_LONGER -> EditTextInstructionDto.Longer
}
