/*
 * Sealed set of host screen actions, all singleton objects: a confirm-or-decline pair for flow
 * activation, grouped under one parent so both can be matched together, plus ShowDiscardDialog.
 */
package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class AutomationHostAction : Action {

    sealed class ActivateFlowDialogAction : AutomationHostAction() {
        @Parcelize
        object ConfirmActivateFlow : ActivateFlowDialogAction()

        @Parcelize
        object DeclineActivateFlow : ActivateFlowDialogAction()
    }

    @Parcelize
    object ShowDiscardDialog : AutomationHostAction()
}
