/*
 * Fetches a page's managers from PageRemoteStore as a flow of loading, data and error states. It
 * keeps the last successful list in memory so callers can look up a manager by id without another
 * request. Lookups return managers only after a collection of loadManagers has succeeded.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.manager.data

import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat3.conversationlist.filter.manager.domain.ManagersRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ManagersRepositoryImpl @AssistedInject constructor(
    @Assisted
    val pageId: Page.Id,

    private val pageRemoteStore: PageRemoteStore,
) : ManagersRepository {

    // Managers from the last successful load, keyed by id
    private var cache: Map<String, ManagerDto> = emptyMap()

    /**
     * The body runs only when the flow is collected, and each collection emits Loading and fetches
     * again.
     */
    override fun loadManagers(): Flow<ContentBo<List<ManagerDto>>> = flow {
        emit(ContentBo.Loading)
        val result = pageRemoteStore.getManagers(pageId.asStringId())
        if (result.isSuccess) {
            val managers = result.value
            // Replaces the whole map, so ids missing from the newest list stop resolving, while a
            // failed load leaves the earlier map untouched.
            cache = managers.associateBy { manager -> manager.id }
            emit(ContentBo.Data(managers))
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            emit(ContentBo.Error(error))
        }
    }

    /**
     * Returns null before any successful load, or when the id is not in the last list.
     */
    override fun getMangerById(id: String): ManagerDto? = cache[id]
}
