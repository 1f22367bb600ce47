/*
 * Pairs the cleaned AI answer with the instruction that produced it.
 */
package com.evrilin.ui.livechat2.presentation.ai.domain

data class EditTextResultBo(
    val answer: String,
    val instruction: EditTextInstructionBo,
)
