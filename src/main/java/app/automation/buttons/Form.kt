/*
 * Form content state: message and its error, date and time strings, status text, and flags.
 */
package app.automation.buttons

import textvalue.FormattedText
import textvalue.Text

internal data class Form(
    val message: String,
    val messageError: Text?,
    val date: String,
    val time: String,
    val description: FormattedText,
    val showTsError: Boolean,
    val showDelete: Boolean,
) : EditScreenContent
