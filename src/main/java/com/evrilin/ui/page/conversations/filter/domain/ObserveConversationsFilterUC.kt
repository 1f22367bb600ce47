/*
 * Maps the repository's stream of filter settings for one page into ConversationFilterResult
 * values. Each setting is classified by its manager id as a manager, unassigned or no-filter
 * result.
 */
package com.evrilin.ui.page.conversations.filter.domain

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.observe.ObservableUC
import com.evrilin.ui.page.conversations.filter.presentation.ConversationFilterResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveConversationsFilterUC @Inject constructor(
    val repository: PageRepository
) : ObservableUC<Page.Id, ConversationFilterResult>() {

    override suspend fun createFlow(params: Page.Id): Flow<ConversationFilterResult> {
        // Equal consecutive filters are dropped before mapping, so a result is emitted only when
        // the stored filter changes.
        return repository.observeFilter(params).distinctUntilChanged().map {
            // An empty manager id marks the unassigned filter, a missing one means no filter at all
            when (val managerId = it?.managerId) {
                "" -> ConversationFilterResult.Unassigned(it.openThreadCount)
                // Also reached when the whole filter is null, so the thread count falls back to
                // zero.
                null -> ConversationFilterResult.NoFilters(it?.openThreadCount ?: 0)
                else -> ConversationFilterResult.Manager(ManagerDto(managerId, "", "", it.openThreadCount, false, ""))
            }
        }
    }
}
