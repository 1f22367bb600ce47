/*
 * Builds a ConversationsRepository for one page and list alias, giving each new instance the same
 * injected remote and local page stores.
 */
package com.evrilin.ui.livechat.conversationlist.base.data

import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo
import com.evrilin.ui.livechat.conversationlist.base.domain.ConversationsRepository
import com.evrilin.ui.livechat.conversationlist.base.domain.ConversationsRepositoryFactory

import javax.inject.Inject

class ConversationsRepositoryFactoryImpl @Inject constructor(
    private val remoteStore: PageRemoteStore,
    private val localStore: PageLocalStore,
) : ConversationsRepositoryFactory {

    /**
     * Returns a new repository on every call; nothing is cached per page or alias.
     */
    override fun create(pageId: Page.Id, listAlias: ConversationListAliasBo): ConversationsRepository =
        ConversationsRepositoryImpl(pageId, listAlias, remoteStore, localStore)
}
