/*
 * Lists the four edit actions, each mapped to one DTO value.
 */
package com.evrilin.ui.livechat2.presentation.ai.domain

enum class EditTextInstructionBo {
    IMPROVE_WRITING,
    FIX_SPELLING_GRAMMAR,
    MAKE_SHORTER,
    MAKE_LONGER,
}
