/*
 * Keeps pages in a local store filled from a remote store; observers read only local data, and
 * refreshPages writes remote results into it.
 */
package com.evrilin.data.repository.pages

import com.evrilin.di.app.AppScope
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@AppScope
class PagesRepository @Inject constructor(
    private val remoteStore: PagesRemoteStore,
    private val localStore: PagesLocalStore
) {
    suspend fun observePages(byGroups: Boolean) = localStore.observePages(byGroups)

    /**
     * On success, saves the fetched pages locally before returning their count, so 3 fetched pages
     * give Result(3).
     */
    suspend fun refreshPages(): Result<Int> {
        val result = remoteStore.getConnectedPages()
        if (result.isSuccess) localStore.save(result.value)
        return if (result.isSuccess) Result(result.value.size) else Result(result.value)
    }

    /**
     * Fetches remotely without saving, so local observers see no change.
     */
    suspend fun loadPages() = remoteStore.getConnectedPages()

    suspend fun clear() = localStore.clear()

    fun observePage(pageId: com.evrilin.domain.entity.Page.Id) = localStore.observePage(pageId)

    suspend fun updatePageChannel(
        pageId: com.evrilin.domain.entity.Page.Id,
        channel: ChannelId,
        connected: Boolean
    ) {
        // Changes only the local store; nothing is sent remotely here.
        localStore.updateChannel(pageId, channel, connected)
    }
}
