/*
 * Sealed actions for the templates screen; FensaLia is its sole, stateless case.
 */
package com.evrilin.ui.automations.templates.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class TemplatesAction : Action {
    @Parcelize
    object FensaLia : TemplatesAction()
}
