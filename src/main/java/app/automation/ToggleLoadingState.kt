/*
 * Shows the trigger-switch snackbar for the given boolean result, and only after that posts the
 * event that hides the modal progress.
 */
package app.automation

import app.compose.support.ConsumableEvent
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class ToggleLoadingState(
    private val presenter: AutomationHostViewModel
) {

    suspend operator fun invoke(updatedFlow: Boolean) {
        presenter.showTriggerSwitchSnackbar(updatedFlow)
        presenter.messageEventsSource.k(ConsumableEvent(GlobalAction.HideModalProgress))
    }
}
