/*
 * Serves one page's automation list, scoped by page id and alias. loadAutomations fetches one page
 * of automations and folders from the API on the API dispatcher, converts them to domain objects,
 * saves them to the local store and reports progress as content states. The other methods only
 * read or clear that local store. Callers therefore receive the saved list through
 * observeAutomationsAndFolders, not through the load flow, which carries only state and the next
 * limiter.
 */
package com.evrilin.ui.automations.list2.base.data

import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.asLimiter
import com.evrilin.ex.tryForResult
import com.evrilin.ui.automations.list2.base.data.db.toBo
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import com.evrilin.ui.automations.list2.base.domain.AutomationsAndFoldersBo
import com.evrilin.ui.automations.list2.base.domain.AutomationsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AutomationsRepositoryImpl(
    private val pageId: Page.Id,
    private val alias: String,
    private val api: AutomationListApi,
    private val localStore: AutomationsLocalDataStore,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) : AutomationsRepository {
    /**
     * Emits Loading first, then either Data holding the limiter for the next page or Error with
     * the caught exception.
     */
    override fun loadAutomations(path: String?, limiter: Limiter?, excludeSystem: Boolean): Flow<ContentBo<Limiter>> =
        flow<ContentBo<Limiter>> {
            emit(ContentBo.Loading)
            val result = tryForResult {
                api.list(pageId.asStringId(), path, limiter = limiter?.extract(), excludeSystem = excludeSystem)
            }
            if (result.isSuccess) {
                val dto = result.value
                // Passed to the store as the first-page flag, true only when the limiter equals
                // Limiter.NULL.
                val isFirst = limiter == Limiter.NULL
                val automations = dto.automations.map(AutomationDto::toBo)
                val folders = dto.folders.map(AutomationFolderDto::toBo)
                localStore.saveAutomationsAndFolders(alias, pageId, path, isFirst, automations, folders)
                emit(ContentBo.Data(dto.limiter.asLimiter()))
            }
            // Runs after the success branch, so a failed call emits Error right after Loading and
            // never emits Data.
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        }.flowOn(apiDispatcher)

    override fun observeAutomationsAndFolders(path: String?): Flow<AutomationsAndFoldersBo> {
        return localStore.observeAutomationsAndFolders(alias, pageId, path)
    }

    override fun observeDataValidity(): Flow<Boolean> {
        return localStore.observeDataValidity()
    }

    override suspend fun getAutomation(namespace: String): AutomationBo {
        return localStore.getAutomation(pageId, namespace)
    }

    override suspend fun getFolderName(path: String): String {
        // A folder the store cannot name comes back as an empty string instead of null.
        return localStore.getFolderName(pageId, path).orEmpty()
    }

    override suspend fun clearCache() {
        localStore.clearCacheByAlias(pageId, alias)
    }

    /**
     * Narrows the clear to one path within this page and alias.
     */
    override suspend fun clearCache(path: String?) {
        localStore.clearCacheByPath(pageId, alias, path)
    }
}
