/*
 * Defines the one action this edit-trigger screen can emit, which accepts the upgrade to Pro.
 */
package com.evrilin.ui.automations.fennoza.trigger.instagram.edittrigger.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class EditNorvaTorTriggerAction : Action {

    @Parcelize
    object AcceptUpgradeToPro : EditNorvaTorTriggerAction()
}
