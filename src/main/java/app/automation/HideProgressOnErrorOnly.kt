/*
 * On an error, hides the modal progress and passes the error to the presenter's handleError,
 * leaving the flow's enabled state untouched.
 */
package app.automation

import app.compose.support.ConsumableEvent
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class HideProgressOnErrorOnly(
    private val presenter: AutomationHostViewModel
) {

    suspend operator fun invoke(error: Throwable) {
        presenter.messageEventsSource.k(ConsumableEvent(GlobalAction.HideModalProgress))
        presenter.handleError(error)
    }
}
