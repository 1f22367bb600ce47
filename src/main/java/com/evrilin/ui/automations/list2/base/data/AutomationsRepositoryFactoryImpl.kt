/*
 * Creates a new AutomationsRepositoryImpl for each page id and alias pair. Every repository
 * receives the same injected API client, local store and API dispatcher. Repositories for
 * different pages or aliases therefore share one cache and one network client.
 */
package com.evrilin.ui.automations.list2.base.data

import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.list2.base.domain.AutomationsRepository
import com.evrilin.ui.automations.list2.base.domain.AutomationsRepositoryFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class AutomationsRepositoryFactoryImpl @Inject constructor(
    private val api: AutomationListApi,
    private val localStore: AutomationsLocalDataStoreImpl,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher) : AutomationsRepositoryFactory {

    /**
     * Created repositories are not cached. Each call returns a fresh instance.
     */
    override fun create(pageId: Page.Id, alias: String): AutomationsRepository {
        return AutomationsRepositoryImpl(
            pageId = pageId,
            alias = alias,
            api = api,
            localStore = localStore,
            apiDispatcher = apiDispatcher,
        )
    }
}
