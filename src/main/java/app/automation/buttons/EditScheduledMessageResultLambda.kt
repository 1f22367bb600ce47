/*
 * Completion handler for the edit screen that sends a BackWithResultAction through the presenter's
 * event dispatcher. The result key is built from the channel id's name, so a receiver must use the
 * same string to get the operation.
 */
package app.automation.buttons

import app.channels.events.BackWithResultAction
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel

/** Returns the result of the screen: mode 0 after a deletion, otherwise after a create or an edit. */
class EditScheduledMessageResultLambda(private val mode: Int, private val presenter: ScheduledMessageEditViewModel) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (mode) {
            // This branch always reports Delete and does not touch isProcessing.
            0 -> presenter.eventDispatcher.dispatch(
                BackWithResultAction("edit_scheduled_message_result_${presenter.params.channelId.name}", ScheduledMessageOperation.Delete)
            )

            else -> {
                // The processing flag is cleared before navigating back.
                presenter.isProcessing.value = false
                val params = presenter.params
                // The operation is taken from the screen's params, so a Create screen reports
                // Create and an Edit screen reports Edit.
                val operation = when (params) {
                    is EditScheduledMessageParams.Create -> ScheduledMessageOperation.Create
                    is EditScheduledMessageParams.Edit -> ScheduledMessageOperation.Edit
                }
                presenter.eventDispatcher.dispatch(
                    BackWithResultAction("edit_scheduled_message_result_${presenter.params.channelId.name}", operation)
                )
            }
        }
    }
}
