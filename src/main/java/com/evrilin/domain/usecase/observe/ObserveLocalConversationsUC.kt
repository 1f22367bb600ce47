/*
 * Use case that streams a page's locally stored conversations with one status from PageLocalStore.
 */
package com.evrilin.domain.usecase.observe

import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveLocalConversationsUC @Inject constructor(
    private val localStore: PageLocalStore
) : ObservableUC<ObserveLocalConversationsUC.Params, List<Conversation>>() {

    class Params(
        val pageId: Page.Id,
        val status: Conversation.Status = Conversation.Status.OPENED
    )

    override suspend fun createFlow(params: Params): Flow<List<Conversation>> {
        /**
         * distinctUntilChanged compares lists with equals, so a list equal to the last one emitted
         * is dropped.
         */
        return localStore.observeConversations(
            params.pageId,
            params.status
        ).distinctUntilChanged()
    }
}
