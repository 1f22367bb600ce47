/*
 * Declares the single action this screen emits, which asks to open the upgrade-to-Pro flow.
 */
package com.evrilin.ui.automations.defaultreply.trigger.presentation

import com.evrilin.ui.action.Action
import kotlinx.parcelize.Parcelize

sealed class DefaultReplySettingsAction : Action {
    @Parcelize
    object UpgradeToPro : DefaultReplySettingsAction()
}
