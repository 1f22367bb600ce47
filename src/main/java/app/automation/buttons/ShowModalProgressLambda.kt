/*
 * Counterpart to HideModalProgressOnErrorLambda that emits a show-progress event for the screen to
 * observe.
 */
package app.automation.buttons

import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel
import app.compose.support.ConsumableEvent

/** Shows the modal progress indicator. */
class ShowModalProgressLambda(private val presenter: ScheduledMessageEditViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        // A new ConsumableEvent is assigned each time, so the value always changes.
        presenter.mutableEvents.value = ConsumableEvent(GlobalAction.ShowModalProgress)
    }
}
