/*
 * On an error, hides the modal progress, marks the presenter's flow as disabled, then passes the
 * error to the presenter's handleError.
 */
package app.automation

import app.compose.support.ConsumableEvent
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class HideProgressOnError(
    private val presenter: AutomationHostViewModel
) {

    suspend operator fun invoke(error: Throwable) {
        presenter.messageEventsSource.k(ConsumableEvent(GlobalAction.HideModalProgress))
        presenter.updateFlow { copy(isEnabled = false) }
        presenter.handleError(error)
    }
}
