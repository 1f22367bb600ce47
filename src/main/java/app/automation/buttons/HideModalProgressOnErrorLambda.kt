/*
 * Error handler that emits the hide-progress event through the presenter's mutable events, then
 * turns the throwable into a snackbar message.
 */
package app.automation.buttons

import app.channels.events.SnackbarAction
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel
import errors.toErrorMessage
import app.compose.support.ConsumableEvent

/** Hides the modal progress indicator and shows the error. */
class HideModalProgressOnErrorLambda(private val presenter: ScheduledMessageEditViewModel) :
    suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        // Progress is hidden before the snackbar is dispatched.
        presenter.mutableEvents.value = ConsumableEvent(GlobalAction.HideModalProgress)
        presenter.eventDispatcher.dispatch(SnackbarAction(toErrorMessage(error)))
    }
}
