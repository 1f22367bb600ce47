/*
 * Builds a ManagersRepository for one page by passing the page id and the injected PageRemoteStore
 * to a new ManagersRepositoryImpl.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.data

import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat3.conversationlist.filter.manager.domain.ManagersRepository
import com.evrilin.ui.livechat3.conversationlist.filter.manager.domain.ManagersRepositoryFactory
import javax.inject.Inject

class ManagersRepositoryFactoryImpl @Inject constructor(
    private val pageRemoteStore: PageRemoteStore,
) : ManagersRepositoryFactory {

    override fun create(pageId: Page.Id): ManagersRepository {
        // A new instance is made on each call, so each repository keeps its own manager cache.
        return ManagersRepositoryImpl(pageId, pageRemoteStore)
    }
}
