/*
 * Looks up the approximate user location for a page through the remote page store and keeps
 * successful results in a 10-entry LRU cache keyed by page id. A cache hit returns at once; a miss
 * calls the store, caches a success, and turns any failure into a logged null.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.base.data

import android.util.LruCache
import com.evrilin.data.api.dto.UserApproximateLocationDto
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.ApproximateUserLocationRepository
import javax.inject.Inject
import timber.log.Timber

//@formatter:off
class ApproximateUserLocationRepositoryImpl @Inject constructor(
    private val pageRemoteStore: PageRemoteStore,
) : ApproximateUserLocationRepository {
//@formatter:on

    private val cache = LruCache<Page.Id, UserApproximateLocationDto>(10)

    override suspend fun getLocation(pageId: Page.Id): UserApproximateLocationDto? {
        val cached = cache[pageId]
        if (cached != null) {
            return cached
        }

        val result = pageRemoteStore.getUserApproximateLocation(pageId.asStringId())
        // Only successes are cached, so a page whose lookup failed is requested again on the next
        // call.
        if (result.isSuccess) {
            val location = result.value
            cache.put(pageId, location)
        }
        val exception = result.exceptionOrNull()
        return if (exception == null) {
            result.value
        } else {
            Timber.e("Failed to get approximate user location for page = [$pageId]: $exception")
            null
        }
    }
}
