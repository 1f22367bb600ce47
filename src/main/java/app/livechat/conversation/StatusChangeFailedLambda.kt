/*
 * Maps the status that the change tried to reach to its failure string and posts that string to
 * the view model's eventSink as a snackbar. The throwable itself is never read.
 */
package app.livechat.conversation

import app.channels.events.SnackbarAction
import app.errors.reportDevError
import app.messaging.OpenState
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder

/**
 * Shows the error snackbar for a failed open or close of the conversation.
 */
class StatusChangeFailedLambda(
    private val status: OpenState,
    private val viewModel: ConversationStatusViewModel,
) {
    suspend operator fun invoke(throwable: Throwable): Unit = with(viewModel) {
        // Only Opened and Closed have a message. Any other status goes to reportDevError and
        // returns without posting a snackbar.
        val errorMessageResId = when (status) {
            OpenState.Opened -> R.string.change_conversation_status_open_failed
            OpenState.Closed -> R.string.change_conversation_status_close_failed
            else -> { reportDevError(); return }
        }
        viewModel.eventSink.post(SnackbarAction(text = TextViewBinder.formatResource(errorMessageResId)))
    }
}
