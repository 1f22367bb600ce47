/*
 * Turns a boolean signal into a modal progress event for the scheduled messages list view model:
 * true wraps ShowModalProgress and false wraps HideModalProgress in a ConsumableEvent.
 */
package app.dispatch3

import app.compose.support.ConsumableEvent
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel

public class WorkerEntry2(
    public val viewModel: ScheduledMessagesListViewModel,
) {
    public suspend operator fun invoke(value: Boolean) {
        if (value) {
            viewModel.mutableEvents.k(ConsumableEvent(GlobalAction.ShowModalProgress))
        } else {
            viewModel.mutableEvents.k(ConsumableEvent(GlobalAction.HideModalProgress))
        }
    }
}
