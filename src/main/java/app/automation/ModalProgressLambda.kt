/*
 * Reacts to a pair holding a content state and a trigger id. NoContent shows modal progress. An
 * Error hides the progress, sends TriggerUpdate(13) for that id and passes the throwable to global
 * or general error handling. AcceptInviteEvent shows the trigger switch snackbar with its boolean
 * value, then hides the progress.
 */
package app.automation

import app.messaging.ContentBase
import app.compose.support.ConsumableEvent
import app.updates.TriggerUpdate
import com.evrilin.domain.exceptions.pro.GlobalException
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class ModalProgressLambda internal constructor(
    private val presenter: AutomationHostViewModel
) {
    /**
     * Stored before any cast, so it holds the pair even when a cast fails.
     */
    private var result: Pair<*, *>? = null

    suspend operator fun invoke(pair: Pair<*, *>) {
        val source = presenter.screenState
        result = pair

        val error = pair.first as ContentBase
        // Converting through Number accepts either an Int or a Long id.
        val long = (pair.second as Number).toLong()
        if (error == ContentBase.NoContent) {
            source.k(ConsumableEvent(GlobalAction.ShowModalProgress))
            return
        }
        if (error is ContentBase.Error) {
            source.k(ConsumableEvent(GlobalAction.HideModalProgress))
            presenter.updateKeywordTrigger(long, TriggerUpdate(13))
            val scope = error.throwable
            if (scope is GlobalException) {
                presenter.handleGlobalException(scope)
            } else {
                AutomationHostViewModel.handleError(presenter, scope)
            }

            return
        }
        if (error is ContentBase.AcceptInviteEvent) {
            val i = error.value as Boolean
            AutomationHostViewModel.showTriggerSwitchSnackbar(presenter, i)
            source.k(ConsumableEvent(GlobalAction.HideModalProgress))
            return
        }
        // Any other ContentBase subtype ends here with an exception.
        throw NoWhenBranchMatchedException()
    }

}
