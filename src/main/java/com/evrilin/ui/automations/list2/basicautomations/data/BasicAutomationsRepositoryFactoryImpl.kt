/*
 * Builds a basic automations repository tied to one page. Every repository it creates shares the
 * injected API, both Instagram setup observers and the API dispatcher. Each create call returns a
 * fresh instance whose in-memory cache starts empty.
 */
package com.evrilin.ui.automations.list2.basicautomations.data

import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsRepository
import com.evrilin.ui.automations.list2.basicautomations.domain.BasicAutomationsRepositoryFactory
import com.evrilin.ui.automations.list2.basicautomations.domain.IgDefaultReplySetupObserver
import com.evrilin.ui.automations.list2.basicautomations.domain.IgFollowToDmSetupObserver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class BasicAutomationsRepositoryFactoryImpl @Inject constructor(
    private val api: BasicAutomationsApi,
    private val igDefaultReplySetupObserver: IgDefaultReplySetupObserver,
    private val igFollowToDmSetupObserver: IgFollowToDmSetupObserver,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) : BasicAutomationsRepositoryFactory {

    /**
     * Two calls with the same page id give separate instances that never share cached data, so
     * callers must keep the returned repository to reuse its cache.
     */
    override fun create(pageId: Page.Id): BasicAutomationsRepository {
        return BasicAutomationsRepositoryImpl(
            pageId = pageId,
            api = api,
            igDefaultReplySetupObserver = igDefaultReplySetupObserver,
            igFollowToDmSetupObserver = igFollowToDmSetupObserver,
            apiDispatcher = apiDispatcher,
        )
    }
}
