/*
 * Reacts to conversation events for the view model. Result states drive the loading flag and error
 * snackbars. A toolbar action flips the thread between open and closed, logging an analytics
 * event, and other errors become snackbars.
 */
package app.conversation.thread

import app.channels.events.NavigationAction
import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.mobile.analytics.generated.LiveChat
import conversation.ConversationStatus
import conversation.ToolbarIconType
import kotlinx.coroutines.flow.Flow
import app.send.ErrorResult
import app.send.InitialState
import app.send.ResultState
import results.mapSuccess
import status.UpdateStatusAction
import app.util5.ErrorMessages

class ThreadEventHandler(private val presenter: ConversationViewModel) {

    fun handle(resultState: ResultState) {
        with(presenter) {
            // Loading is on only for InitialState; every other state, errors included, clears it.
            loading.value = resultState is InitialState
            if (resultState is ErrorResult) {
                val message = ErrorMessages.getErrorMessage(resultState.throwable)
                eventChannel.tryEmit(SnackbarAction(message))
                // The default navigation event follows the error snackbar, so an error both
                // reports and navigates.
                eventChannel.tryEmit(NavigationAction.DEFAULT)
            }
        }
    }

    suspend fun handle(toolbarIconType: ToolbarIconType): Flow<*> {
        // These vals are set by whichever when branch matches, which needs the when to cover every
        // status.
        val resId: Int
        val status: ConversationStatus
        with(presenter) {
            val userId = conversationId.userId
            val page = conversationId.pageId

            // An open thread gets closed, a closed one reopened
            when (toolbarIconType.status) {
                ConversationStatus.Opened -> {
                    resId = R.string.sys_message_thread_closed
                    status = ConversationStatus.Closed
                    analytics.log(LiveChat.DialogList.ContextMenu.Dialog.MarkAsDoneEvent(page.toAccountIdParam(), userId.toSubIdParam()))
                }
                ConversationStatus.Closed -> {
                    resId = R.string.sys_message_thread_opened
                    status = ConversationStatus.Opened
                    analytics.log(LiveChat.DialogList.ContextMenu.Dialog.MarkAsOpenEvent(page.toAccountIdParam(), userId.toSubIdParam()))
                }
            }

            // The new status is dispatched as an update action, and the flow it yields feeds
            // mapSuccess.
            val statusFlow = actions(UpdateStatusAction(conversationId, status))
            // The confirmation for the new status is attached through mapSuccess, and the wrapped
            // flow goes back to the caller.
            return mapSuccess({ ShowResourceMessage(presenter, resId).show() }, statusFlow)
        }
    }

    /**
     * Unlike the ResultState path, this shows a snackbar without touching loading or navigation.
     */
    fun handle(error: Throwable) {
        val message = ErrorMessages.getErrorMessage(error)
        presenter.eventChannel.tryEmit(SnackbarAction(message))
    }
}
