/*
 * When invoked, wraps the show-modal-progress action in a one-time ConsumableEvent and passes it
 * to the view model's message events source.
 */
package app.automation

import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import app.compose.support.ConsumableEvent

class ShowProgressLambda(val viewModel: AutomationHostViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.messageEventsSource.k(ConsumableEvent(GlobalAction.ShowModalProgress))
    }
}
