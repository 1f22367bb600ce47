/*
 * Builds a ManagersRepositoryImpl for a given page and hands it the injected PageRemoteStore,
 * which every repository it creates shares.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.data

import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.ManagersRepository
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.ManagersRepositoryFactory
import javax.inject.Inject

class ManagersRepositoryFactoryImpl @Inject constructor(
    private val pageRemoteStore: PageRemoteStore,
) : ManagersRepositoryFactory {

    /**
     * Each call returns a new instance, so each one starts with an empty managers cache of its
     * own.
     */
    override fun create(pageId: Page.Id): ManagersRepository {
        return ManagersRepositoryImpl(
            pageId = pageId,
            pageRemoteStore = pageRemoteStore,
        )
    }
}
