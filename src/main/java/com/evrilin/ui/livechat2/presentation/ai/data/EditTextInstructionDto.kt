/*
 * Wraps each edit instruction as the string sent to the API; Other carries any free-form
 * instruction text as its value.
 */
package com.evrilin.ui.livechat2.presentation.ai.data

sealed class EditTextInstructionDto(val value: String) {
    object Writing: EditTextInstructionDto("writing")
    object Spelling: EditTextInstructionDto("spelling")
    object Shorter: EditTextInstructionDto("shorter")
    object Longer: EditTextInstructionDto("longer")
    data class Other(val instruction: String): EditTextInstructionDto(instruction)
}
