/*
 * Holds the user-input edit screen's text, answer type and timeout rows, plus an optional error
 * set.
 */
package app.automation.userinput2

import com.evrilin.design.value.TextValue
import app.list.item.ListItemVs

data class EditFlowUserInputScreenVs(
    val text: String,
    val answerType: ListItemVs,
    val answerTypeDescription: TextValue,
    val answerTimeout: ListItemVs,
    val errors: Set<*>?
)
