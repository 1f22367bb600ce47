package app.livechat.conversation

import app.channels.events.NavigationAction
import app.channels.events.SnackbarAction
import app.messaging.OpenState
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder

/**
 * After a successful status change: when the conversation was closed, shows the success
 * snackbar and posts the navigation action.
 */
class ConversationClosedLambda(
    private val status: OpenState,
    private val viewModel: ConversationStatusViewModel,
) {
    /**
     * The Unit argument is ignored. Only a close posts events; a successful open posts nothing.
     */
    suspend operator fun invoke(unit: Unit): Unit = with(viewModel) {
        if (status == OpenState.Closed) {
            viewModel.eventSink.post(
                SnackbarAction(TextViewBinder.formatResource(R.string.change_conversation_status_success))
            )
            // The navigation action is posted after the snackbar, so the success message is queued
            // first.
            viewModel.eventSink.post(NavigationAction.DEFAULT)
        }
    }
}
