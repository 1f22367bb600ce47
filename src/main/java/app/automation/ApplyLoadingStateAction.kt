/*
 * Shows the trigger-switch snackbar for the given enabled state, then wraps
 * GlobalAction.HideModalProgress in a ConsumableEvent for the host's globalAction.
 */
package app.automation

import app.compose.support.ConsumableEvent
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class ApplyLoadingStateAction(private val presenter: AutomationHostViewModel) {

    suspend operator fun invoke(isTriggerEnabled: Boolean) {
        presenter.showTriggerSwitchSnackbar(isTriggerEnabled)
        presenter.globalAction.k(ConsumableEvent(GlobalAction.HideModalProgress))
    }
}
