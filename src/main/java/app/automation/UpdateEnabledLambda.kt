/*
 * Given the new enabled flag, shows the trigger-switch snackbar for it. It then passes a
 * hide-modal-progress event to the view model's message source.
 */
package app.automation

import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import app.compose.support.ConsumableEvent

class UpdateEnabledLambda(
    val viewModel: AutomationHostViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        viewModel.showTriggerSwitchSnackbar(enabled)
        val event = ConsumableEvent(GlobalAction.HideModalProgress)
        val messageEventsSource = viewModel.messageEventsSource
        messageEventsSource.k(event)
    }
}
