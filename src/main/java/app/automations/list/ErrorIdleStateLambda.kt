/*
 * Applies one tagged load result to the view model's queue of recent automation states. NoContent
 * is ignored, and both handled results raise the toast flag. An Error marks the matching entry as
 * errored. An AcceptInviteEvent merges its chunk into the entry and marks it idle. The entry is
 * replaced in place, and its built items go to the command only when it is the object queue.u()
 * returns.
 */
package app.automations.list

import app.automation.state.AutomationListState
import app.automation.state.LoadState
import com.evrilin.ui.automations.list.base.presentation.AutomationListMapper
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import contentresult.Error
import app.messaging.FlowChunk
import app.messaging.NoContent

class ErrorIdleStateLambda(private val viewModel: AutomationsListViewModel) : suspend (Pair<String, ContentBase>) -> Unit {
    override suspend fun invoke(pair: Pair<String, ContentBase>) {
        val (id, content) = pair
        if (content == NoContent) return

        fun updateState(transform: (AutomationListState) -> AutomationListState): AutomationListState? {
            val queue = viewModel.recentAutomations
            // Only the first entry whose folder id equals the tag is touched; entries with a null
            // folder never match.
            val index = queue.indexOfFirst { it.folder?.id == id }
            val newState = if (index > -1) {
                transform(queue.get(index)).also { queue[index] = it }
            } else null

            // Only the item currently shown drives the command
            if (newState === queue.u()) {
                // Identity check: if no entry matched, newState is null, and the command is sent
                // null only when u() also yields null.
                viewModel.mutableCommand.k(newState?.let { AutomationListMapper.buildItems(it) })
            }
            return newState
        }

        // Content of any other type throws NoWhenBranchMatchedException.
        when (content) {
            is Error -> {
                viewModel.mutableToast.k(true)
                updateState { it.copy(status = LoadState.Error) }
            }
            is AcceptInviteEvent -> {
                viewModel.mutableToast.k(true)
                updateState {
                    it.copy(
                        flowChunk = android.support.v4.media.session.c_2.u(it.flowChunk, content.chunk as FlowChunk),
                        status = LoadState.Idle
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
