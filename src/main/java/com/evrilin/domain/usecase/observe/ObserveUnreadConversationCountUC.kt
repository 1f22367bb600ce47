package com.evrilin.domain.usecase.observe

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Observes how many conversations of a page with the given status are unread. Invoke it with the
 * params and collect [flow]; new params replace the observed page and status.
 */
class ObserveUnreadConversationCountUC @Inject constructor(
    private val pageRepository: PageRepository,
) : ObservableUC<ObserveUnreadConversationCountUC.Params, Int>() {

    override suspend fun createFlow(params: Params): Flow<Int> =
        pageRepository.observeUnreadConversationCount(params.pageId, params.status)

    data class Params(
        val pageId: Page.Id,
        val status: Conversation.Status,
    )
}
