/*
 * Streams one conversation by id from the page repository, going through the base class so that a
 * new id switches the output to that conversation.
 */
package com.evrilin.domain.usecase.observe

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Conversation
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ObserveConversationUC @Inject constructor(
    private val pageRepository: PageRepository,
) : ObservableUC<Conversation.Id, Conversation>() {

    /**
     * Called by the base class for each id it receives.
     */
    override suspend fun createFlow(params: Conversation.Id): Flow<Conversation> {
        return pageRepository.observeConversation(params)
    }
}
