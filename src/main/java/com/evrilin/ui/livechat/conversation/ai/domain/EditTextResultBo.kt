/*
 * Pairs an AI-edited answer with the instruction that produced it.
 */
package com.evrilin.ui.livechat.conversation.ai.domain

data class EditTextResultBo(
    val answer: String,
    val instruction: EditTextInstructionBo,
)
