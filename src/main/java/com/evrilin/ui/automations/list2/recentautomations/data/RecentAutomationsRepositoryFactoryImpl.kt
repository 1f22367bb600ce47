/*
 * Builds one RecentAutomationsRepositoryImpl per page id. It passes along the injected API client,
 * local automation store and API dispatcher, so every repository it creates shares those same
 * instances while keeping its own page.
 */
package com.evrilin.ui.automations.list2.recentautomations.data

import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.list2.base.data.AutomationListApi
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl
import com.evrilin.ui.automations.list2.recentautomations.domain.RecentAutomationsRepository
import com.evrilin.ui.automations.list2.recentautomations.domain.RecentAutomationsRepositoryFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RecentAutomationsRepositoryFactoryImpl @Inject constructor(
    private val api: AutomationListApi,
    private val localStore: AutomationsLocalDataStoreImpl,
    @param:ApiDispatcher private val apiDispatcher: CoroutineDispatcher
) : RecentAutomationsRepositoryFactory {

    /**
     * Returns a new instance on each call and keeps no reference to it, so callers hold and own
     * the repository.
     */
    override fun create(pageId: Page.Id): RecentAutomationsRepository {
        return RecentAutomationsRepositoryImpl(pageId, api, localStore, apiDispatcher)
    }
}
