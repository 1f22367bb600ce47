/*
 * Applies a tagged load result to the recent automation state whose folder id equals the case id,
 * much like ErrorIdleStateLambda but with error reporting. NoContent is skipped, and both handled
 * results raise the toast flag. On Error the entry is marked errored. When the entry is the object
 * queue.u() returns, a placeholder exception is pushed to the command. A GlobalException is shown
 * whether or not any entry matched. An AcceptInviteEvent replaces the chunk outright instead of
 * merging it, sets Idle and pushes built items.
 */
package app.automations.list

import app.automation.state.LoadState
import com.evrilin.domain.exceptions.pro.GlobalException
import com.evrilin.ui.automations.list.base.presentation.AutomationListMapper
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import contentresult.Error
import app.messaging.FlowChunk
import app.messaging.NoContent
import errors.ErrorReporter3
import app.ui.sizing.SizeMode

class ListStateUpdateLambda(private val viewModel: AutomationsListViewModel) : suspend (Pair<String, ContentBase>) -> Unit {
    override suspend fun invoke(pair: Pair<String, ContentBase>) {
        val (caseId, response) = pair
        if (response == NoContent) return

        when (response) {
            is Error -> {
                viewModel.mutableToast.k(true)
                val queue = viewModel.recentAutomations
                val index = queue.indexOfFirst { it.folder?.id == caseId }
                val updated = if (index > -1) queue[index].copy(status = LoadState.Error).also { queue[index] = it } else null
                // Only the item currently shown drives the command
                if (updated === queue.u()) {
                    // If nothing matched and u() yields null, updated is null yet the error is
                    // still pushed.
                    viewModel.mutableCommand.k(result.Error(ErrorReporter3.createPlaceholderException(response.throwable, SizeMode.HUG)))
                }
                val throwable = response.throwable
                if (throwable is GlobalException) viewModel.showGlobalException(throwable)
            }
            is AcceptInviteEvent -> {
                viewModel.mutableToast.k(true)
                val queue = viewModel.recentAutomations
                val index = queue.indexOfFirst { it.folder?.id == caseId }
                val updated = if (index > -1) queue[index].copy(flowChunk = response.chunk as FlowChunk, status = LoadState.Idle).also { queue[index] = it } else null
                if (updated === queue.u()) {
                    viewModel.mutableCommand.k(updated?.let { AutomationListMapper.buildItems(it) })
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
