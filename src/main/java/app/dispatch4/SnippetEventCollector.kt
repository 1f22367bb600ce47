/*
 * Maps each content state it collects onto view model effects. NoContent shows the modal progress.
 * Error hides that progress and posts a snackbar with a message derived from the throwable.
 * AcceptInviteEvent tracks a snippet-deleted event for the page and posts the default navigation
 * action. Modal progress goes through mutableEvents, while the snackbar and navigation go through
 * events.
 */
package app.dispatch4

import app.compose.support.ConsumableEvent
import app.channels.events.NavigationAction
import app.channels.events.SnackbarAction
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import app.util5.ErrorMessages
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.livechat.snippet.edit.presentation.SnippetEditViewModel
import com.mobile.analytics.generated.EditSnippet

class SnippetEventCollector : suspend (ContentBase) -> Unit {
    private val viewModel: SnippetEditViewModel

    constructor(viewModel: SnippetEditViewModel) : super() {
        this.viewModel = viewModel
    }

    override suspend fun invoke(value: ContentBase) {
        val mutableEvents = viewModel.mutableEvents
        val events = viewModel.events
        when (value) {
            is AcceptInviteEvent -> {
                val accountIdParam = toAccountIdParam(viewModel.params.pageId)
                viewModel.analytics.track(EditSnippet.SnippetDeletedEvent(accountIdParam))
                events.post(NavigationAction.DEFAULT)
            }
            is Error -> {
                // Progress is hidden first, and the snackbar carrying the throwable's message is
                // posted afterwards.
                mutableEvents.k(ConsumableEvent(GlobalAction.HideModalProgress))
                events.post(SnackbarAction(ErrorMessages.toErrorMessage(value.throwable)))
            }
            NoContent -> {
                mutableEvents.k(ConsumableEvent(GlobalAction.ShowModalProgress))
            }
        }
    }
}
