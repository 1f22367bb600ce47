/*
 * Text-edit instructions as a closed set: four fixed objects with preset string values, plus
 * Other, whose value is its free-text instruction.
 */
package com.evrilin.ui.livechat.conversation.ai.data

sealed class EditTextInstructionDto(val value: String) {

    object Shorter : EditTextInstructionDto("shorter")
    object Longer : EditTextInstructionDto("longer")
    object Spelling : EditTextInstructionDto("spelling")
    object Writing : EditTextInstructionDto("writing")
    data class Other(val instruction: String) :
        EditTextInstructionDto(instruction)
}
