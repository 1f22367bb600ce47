/*
 * Shows a snackbar saying unassigning failed when the given result is a failure; successful
 * results send nothing.
 */
package app.livechat.conversation

import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import com.evrilin.util.Result

suspend fun unassignFailure(result: Result<*>, presenter: ConversationInfoViewModel) {
    if (result.isFailure) {
        presenter.dialogBus.send(SnackbarAction(TextViewBinder.formatResource(R.string.unassign_is_failed)))
    }
}
