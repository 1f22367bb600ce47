/*
 * Handles a failed host operation: modal progress is hidden first, then a
 * TriggersSwitchIncompleteException has its triggers applied and its cause treated as the error,
 * and every error finally reaches handleError.
 */
package app.automation

import app.compose.support.ConsumableEvent
import com.evrilin.domain.exceptions.pro.GlobalException
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.domain.exceptions.TriggersSwitchIncompleteException
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class HandleErrorAction(private val presenter: AutomationHostViewModel) {

    suspend operator fun invoke(throwable: Throwable) {
        presenter.globalAction.k(ConsumableEvent(GlobalAction.HideModalProgress))

        val error = when (throwable) {
            is TriggersSwitchIncompleteException -> {
                presenter.handleTriggers(throwable.triggers)
                throwable.cause!!
            }

            else -> throwable
        }

        // A GlobalException gets both the dedicated display and the generic handling below.
        if (error is GlobalException) {
            presenter.showGlobalException(error)
        }
        presenter.handleError(error)
    }
}
