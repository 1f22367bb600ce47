/*
 * Handles a Unit signal by posting a snackbar action to the view model's event sink, with text
 * formatted from the scheduled messages deleted string resource.
 */
package app.dispatch3

import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel

public class WorkerEntry(
    public val viewModel: ScheduledMessagesListViewModel,
) {
    public suspend operator fun invoke(value: Unit) {
        viewModel.eventSink.post(SnackbarAction(TextViewBinder.formatResource(R.string.scheduled_messages_deleted_title)))
    }
}
