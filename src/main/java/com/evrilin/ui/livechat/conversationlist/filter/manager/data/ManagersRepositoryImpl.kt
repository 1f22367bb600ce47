/*
 * Loads a page's managers from PageRemoteStore as a flow of Loading followed by Data or Error, and
 * keeps the last successful list keyed by id. getMangerById reads only that cache and makes no
 * request, so it returns null until a collection of loadManagers has succeeded.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.data

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.ManagersRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ManagersRepositoryImpl @AssistedInject constructor(
    @Assisted val pageId: Page.Id,
    private val pageRemoteStore: PageRemoteStore,
) : ManagersRepository {

    private var cache: Map<String, ManagerDto> = emptyMap()

    override fun loadManagers(): Flow<ContentBo<List<ManagerDto>>> = flow {
        emit(ContentBo.Loading)
        val result = pageRemoteStore.getManagers(pageId.asStringId())
        if (result.isSuccess) {
            val managers = result.value
            // Replaces the whole map, so an id missing from the newest response no longer resolves
            // even if an earlier load returned it.
            cache = managers.associateBy(ManagerDto::id)
            emit(ContentBo.Data(managers))
        }
        // A failed result emits Error right after Loading, and the cache keeps its previous
        // contents.
        result.exceptionOrNull()?.let { t ->
            emit(ContentBo.Error(t))
        }
    }

    override fun getMangerById(id: String): ManagerDto? {
        return cache[id]
    }
}
