/*
 * Holds two handlers for the end of a starter delete. Both find the starter by the starterId in
 * the DeleteStarterParams read from segmentsTrigger through e_2.o. The snackbar-dismissed handler
 * sets isFromLiveChat and filters that id out of startersMutable. The failure handler tracks an
 * unknown-error event, clears the deletion-pending flag on the matching starter and tells the user
 * which starter failed.
 */
package lanvinia

import app.channels.events.SnackbarAction
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.design.value.formatter
import com.mobile.analytics.generated.LanviNiaList
import app.lanvinia.ConversationStarterModel
import startersdata.DeleteStarterParams

class DeleteStarterLambda(
    private val viewModel: LanviNiaViewModel,
) {

    // Drops the starter of the last delete request from the list.
    val undoDeleteStarterOnSnackbarDismissed: suspend (Unit) -> Unit = {
        val starterId = (e_2.o(viewModel.segmentsTrigger) as DeleteStarterParams).starterId
        viewModel.isFromLiveChat = true
        val starters = viewModel.startersMutable
        val newState = (e_2.n(starters) as Iterable<ConversationStarterModel>)
            .filterNot { it.id == starterId }
        e_2.u(starters, newState)
    }

    /**
     * The value from segmentsTrigger must be a DeleteStarterParams. Otherwise the as cast throws
     * ClassCastException before any analytics is tracked or any state changes.
     */
    val emitUnknownErrorAndRevertStarterState: suspend (Throwable) -> Unit = {
        val starterId = (e_2.o(viewModel.segmentsTrigger) as DeleteStarterParams).starterId
        val starters = viewModel.startersMutable
        viewModel.analytics.track(
            LanviNiaList.Delete.UnknownErrorEvent(viewModel.pageId.toAccountIdParam())
        )
        val isDeletedStarter: (ConversationStarterModel) -> Boolean = { it.id == starterId }
        val currentList = e_2.n(starters) as List<ConversationStarterModel>
        e_2.u(starters, currentList.map {
            // Only the starter with the matching id is rebuilt with deletion pending false. Every
            // other element is kept as the same instance.
            if (isDeletedStarter(it)) ConversationStarterModel.withDeletionPending(it, false) else it
        })
        val answerCaptionForError = starters.value
            .firstOrNull { it.id == starterId }
            ?.caption
        if (answerCaptionForError != null) {
            // The snackbar is sent only when starters.value holds a starter with that id and a
            // non-null caption. If there is none, the failure shows nothing to the user.
            viewModel.actions.send(
                SnackbarAction(
                    R.string.automations_conversation_starters_list_deletion_error.formatter(answerCaptionForError)
                )
            )
        }
    }
}
