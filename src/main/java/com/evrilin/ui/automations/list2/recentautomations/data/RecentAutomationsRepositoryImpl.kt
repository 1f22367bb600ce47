/*
 * Fetches a page's recent automations from the API into the local store and exposes the store's
 * view of them. Loading only reports status as ContentBo values. The automation list itself
 * reaches callers through observeRecentAutomations, which reads from the store with the same alias
 * and page id that loadRecentAutomations saves under.
 */
package com.evrilin.ui.automations.list2.recentautomations.data

import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.tryForResult
import com.evrilin.ui.automations.list2.base.data.AutomationListApi
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl
import com.evrilin.ui.automations.list2.base.data.db.toBo
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.list2.recentautomations.domain.RecentAutomationsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RecentAutomationsRepositoryImpl(
    private val pageId: Page.Id,
    private val api: AutomationListApi,
    private val localStore: AutomationsLocalDataStoreImpl,
    @param:ApiDispatcher private val apiDispatcher: CoroutineDispatcher
) : RecentAutomationsRepository {
    /**
     * Cold flow, so each collection sends the request again. It emits Loading first, then
     * Data(Unit) after the store write, or Error carrying the failure. flowOn runs both the
     * request and the save on apiDispatcher.
     */
    override fun loadRecentAutomations(): Flow<ContentBo<Unit>> = flow {
        emit(ContentBo.Loading)
        val result = tryForResult {
            api.list(pageId.asStringId(), recent = true)
        }
        if (result.isSuccess) {
            val automations = result.value.automations
                .map {
                    it.toBo()
                }
            localStore.saveAutomations(
                alias = ALIAS,
                pageId = pageId,
                overwriteExisting = true,
                automations = automations
            )
            emit(ContentBo.Data(Unit))
        }
        result.exceptionOrNull()?.let { e ->
            emit(ContentBo.Error(e))
        }
    }.flowOn(apiDispatcher)

    override fun observeRecentAutomations(): Flow<List<AutomationBo>> {
        // Passes LIMIT, which is 5, to the store together with the alias and page id that
        // loadRecentAutomations writes under.
        return localStore.observeRecentAutomations(ALIAS, pageId, LIMIT)
    }

    override fun observeDataValidity(): Flow<Boolean> {
        return localStore.observeDataValidity()
    }

    override suspend fun clearCache() {
        // Uses the same page id and alias as the save, so it targets the data that
        // loadRecentAutomations wrote.
        localStore.clearCacheByAlias(pageId, ALIAS)
    }

    companion object {
        private const val ALIAS = "recent_automations"
        private const val LIMIT = 5
    }
}
