/*
 * Fetches a page's approximate user location from the remote page store, keeping results in a
 * small in-memory LRU cache keyed by page id. A cache hit skips the network call; on a miss, any
 * coordinates returned are cached, failures are logged, and null is returned when no usable
 * location came back.
 */
package com.evrilin.ui.livechat.addresssearch.base.data

import android.util.LruCache
import com.evrilin.data.api.dto.ApproximateLocationDto
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.Page
import com.evrilin.timber.Timber
import com.evrilin.ui.livechat.addresssearch.base.domain.ApproximateLocationRepository
import javax.inject.Inject

class ApproximateLocationRepositoryImpl @Inject constructor(
    private val pageRemoteStore: PageRemoteStore
) : ApproximateLocationRepository {

    /**
     * Holds at most ten page ids; adding an eleventh evicts the least recently used entry.
     */
    private val cache = LruCache<Page.Id, LatitudeLongitude>(10)

    override suspend fun getLocation(pageId: Page.Id): LatitudeLongitude? {
        if (cache[pageId] != null) return cache[pageId]
        var location: LatitudeLongitude? = null
        pageRemoteStore.getUserApproximateLocation(pageId.asStringId())
            .onSuccess { dto ->
                dto.coordinates?.toLatitudeLongitude()?.let {
                    cache.put(pageId, it)
                    location = it
                }
            }.onFailure { e ->
                Timber.e(e, "Failed to get approximate user location", "pageId" to pageId.asStringId())
            }
        return location
    }

    private fun ApproximateLocationDto.Coordinates.toLatitudeLongitude() = LatitudeLongitude(latitude, longitude)
}
