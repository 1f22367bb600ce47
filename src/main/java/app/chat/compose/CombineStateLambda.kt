/*
 * Builds a LiveChatHostState for the live chat host from the flattened automation list result, an
 * enabled flag, the current conversation filter and an AI block holder. Loading and error results
 * pass through unchanged, and data is rewrapped as a tracked list. The filter status maps one to
 * one onto StatusFilter, and the filter count depends on owner.filtersEnabled.
 */
package app.chat.compose

import app.chat.results.ResultHolder
import app.chat.status.StatusFilter
import app.connection.ComposeSupport
import app.conversation.filter.ConversationFilterBo
import app.conversation.filter.NoFilter
import app.ui.result.AutomationListResult
import app.ui.result.Data
import app.ui.result.DefaultItemHolder
import app.ui.result.Error

class CombineStateLambda(private val owner: ConversationListViewModel) {
    public final suspend fun invokeWithState(
        flatState: AutomationListResult,
        isEnabled: Boolean,
        filter: ConversationFilterBo,
        aIBlockFilter: ResultHolder
    ): LiveChatHostState {

        val uiState = when (flatState) {
            DefaultItemHolder -> DefaultItemHolder
            is Error -> flatState
            is Data -> {
                Data(ComposeSupport.toTrackedList(flatState.value))
            }
        }

        val conversationStatus = when (filter.status) {
            ConversationFilterBo.ConversationStatus.ALL -> StatusFilter.ALL
            ConversationFilterBo.ConversationStatus.OPEN -> StatusFilter.OPEN
            ConversationFilterBo.ConversationStatus.CLOSED -> StatusFilter.CLOSED
        }
        // Counts every condition when filters are enabled, otherwise only a set assignee
        val filtersSize = if (owner.filtersEnabled) filter.conditions.size else {
            val ptr = filter.assignee
            // Example: with filters disabled and an assignee set, the count is 1 even if the
            // filter holds three conditions.
            if (ptr is NoFilter) 0 else 1
        }
        return LiveChatHostState(uiState, isEnabled, conversationStatus, filtersSize, aIBlockFilter)
    }
}
