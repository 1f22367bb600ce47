/*
 * Ends a failed settings load by clearing the owner's loading flag and posting the error's message
 * as a snackbar event.
 */
package app.flow6

import app.channels.events.SnackbarAction
import app.util5.ErrorMessages

class ErrorHandlerAction(
    val owner: NotificationSettingsViewModel,
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        owner.loading.value = false
        owner.eventSink.post(SnackbarAction(text = ErrorMessages.toErrorMessage(error)))
    }
}
