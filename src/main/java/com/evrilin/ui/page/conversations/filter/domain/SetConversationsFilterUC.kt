/*
 * Stores a conversation filter through the page repository, wrapped in a Flow so callers can run
 * the write inside a flow chain.
 */
package com.evrilin.ui.page.conversations.filter.domain

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ConversationFilterDto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetConversationsFilterUC @Inject constructor(
    val repository: PageRepository
) {

    // Completes once the filter is stored; nothing is emitted.
    operator fun invoke(params: ConversationFilterDto): Flow<Unit> {
        // The flow is cold, so setFilter runs only when the flow is collected, and runs again on
        // each new collection.
        return flow<Unit> { repository.setFilter(params) }
    }
}
