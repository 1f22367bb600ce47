/*
 * Two parcelable singleton actions representing accepting or declining to continue editing a
 * message.
 */
package com.evrilin.ui.automations.host.blocks.text.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class EditMessageActions : Action {
    @Parcelize
    object AcceptContinueEditing : EditMessageActions()

    @Parcelize
    object DeclineContinueEditing : EditMessageActions()
}
