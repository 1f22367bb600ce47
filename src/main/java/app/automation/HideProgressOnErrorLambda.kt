/*
 * On failure, passes a hide-progress event to the view model's message source, applies a switch
 * update to the trigger state, then hands the error to the view model's own handler.
 */
package app.automation

import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import app.compose.support.ConsumableEvent
import statechanges.SwitchLambda

class HideProgressOnErrorLambda(val viewModel: AutomationHostViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        viewModel.messageEventsSource.k(ConsumableEvent(GlobalAction.HideModalProgress))
        viewModel.updateTriggerState(SwitchLambda(15))
        viewModel.handleError(error)
    }
}
