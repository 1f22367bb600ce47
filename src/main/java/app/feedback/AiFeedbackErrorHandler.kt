/*
 * Suspend error callback for failed AI feedback requests: it logs the error at info level with a
 * message chosen by kind, then sends the owner a snackbar action built by
 * ErrorMessages.fromThrowable.
 */
package app.feedback

import app.util5.ErrorMessages
import app.channels.events.SnackbarAction
import logging.LogForest

class AiFeedbackErrorHandler(
    private val kind: Kind,
    private val owner: ListFragmentAction,
) : suspend (Throwable) -> Unit {
    /** Which AI feedback request failed; selects the log message. */
    enum class Kind { REJECT, ANSWER }

    override suspend fun invoke(error: Throwable) {
        val act = kind
        // Any kind other than REJECT, which here means ANSWER, gets the answer message.
        val message = if (act == Kind.REJECT) {
            "Failed to undo reject labelled by AI"
        } else {
            "Failed to submit AI feedback answer"
        }
        LogForest.forest.i(error, message)
        owner.onAction.invoke(SnackbarAction(ErrorMessages.fromThrowable(error)))
    }
}
