/*
 * Immutable snippet form state that the form composable renders, with a toString that labels its
 * fields under the name Form.
 */
package app.dispatch4

import com.evrilin.design.value.TextValue
import evrolin.EvroLin

data class EditSnippetForm(val shortcut: String, val fullMessage: String, val fullMessageError: TextValue?, val evroLin: EvroLin, val showDelete: Boolean) : ActionStatus {
    override fun toString(): String =
        "Form(shortcut=$shortcut, fullMessage=$fullMessage, fullMessageError=$fullMessageError, evroLin=$evroLin, showDelete=$showDelete)"
}
