/*
 * Closes the modal progress shown for an operation, then sends a snackbar with the error message
 * if the Result failed.
 */
package app.livechat.conversation

import app.channels.events.SnackbarAction
import app.compose.support.ConsumableEvent
import app.util.toErrorMessage
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.evrilin.util.Result

fun ConversationViewModel.collectHideProgressResult(result: Result<Unit>) {
    // This runs before the result is checked, so the progress closes on both success and failure.
    progressEvent.value = ConsumableEvent(GlobalAction.HideModalProgress)

    // success: no op
    result.exceptionOrNull()?.let { error ->
        uiActions.send(SnackbarAction(error.toErrorMessage()))
    }
}
