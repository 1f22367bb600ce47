/*
 * Holds the state of the user-input edit screen: the message text, the answer type row and its
 * description, the timeout row, and the validation errors. A null errors means that validation was
 * not run or that it passed. preview builds a fixed sample with plain character text and no
 * errors.
 */
package com.evrilin.ui.automations.host.blocks.userinput.presentation

import com.evrilin.design.item.list.ListItemVs
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.automations.host.blocks.userinput.domain.UserInputValidationError

data class EditFlowUserInputScreenVs(
    val text: String,
    val answerType: ListItemVs,
    val answerTypeDescription: TextValue,
    val answerTimeout: ListItemVs,
    val errors: Set<UserInputValidationError>?
) {
    companion object {
        /** The sample state the screen's preview shows. */
        fun preview() = EditFlowUserInputScreenVs(
            "User input text",
            ListItemVs(title = "Answer".toTextValueChars(), rightStates = null),
            "Answer type desc".toTextValueChars(),
            ListItemVs(title = "Timeout 10s".toTextValueChars(), rightStates = null),
            null,
        )
    }
}
