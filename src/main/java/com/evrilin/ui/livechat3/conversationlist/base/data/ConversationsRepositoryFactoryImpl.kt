/*
 * Builds a conversations repository for one page, one conversation status and an optional assigned
 * manager, giving it the injected remote and local page stores. Each create call returns a new
 * repository, but all of them share the same two store instances, so repositories for different
 * statuses read and write the same local storage.
 */
package com.evrilin.ui.livechat3.conversationlist.base.data

import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat3.conversationlist.base.domain.ConversationsRepository
import com.evrilin.ui.livechat3.conversationlist.base.domain.ConversationsRepositoryFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class ConversationsRepositoryFactoryImpl @Inject constructor(
    private val remoteStore: PageRemoteStore,
    private val localStore: PageLocalStore,
) : ConversationsRepositoryFactory {

    override fun create(
        pageId: Page.Id,
        status: Conversation.Status,
        assignedManager: Long?,
        scope: CoroutineScope,
    ): ConversationsRepository = ConversationsRepositoryImpl(
        pageId = pageId,
        status = status,
        assignedManager = assignedManager,
        remoteStore = remoteStore,
        localStore = localStore,
    )
}
