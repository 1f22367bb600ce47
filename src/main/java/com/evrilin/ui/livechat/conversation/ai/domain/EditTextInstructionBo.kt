/*
 * Lists the four edit actions the AI assistant can apply to text.
 */
package com.evrilin.ui.livechat.conversation.ai.domain

enum class EditTextInstructionBo {
    IMPROVE_WRITING,
    FIX_SPELLING_GRAMMAR,
    MAKE_SHORTER,
    MAKE_LONGER,
}
