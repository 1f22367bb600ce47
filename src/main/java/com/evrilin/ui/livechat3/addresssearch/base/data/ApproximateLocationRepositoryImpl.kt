/*
 * Returns a page's approximate user location, from a small in-memory LRU cache when possible and
 * otherwise from the remote page store. Fetched coordinates are converted to LatitudeLongitude and
 * cached. An error result is logged with the page id and becomes null, so callers only ever get a
 * location or null.
 */
package com.evrilin.ui.livechat3.addresssearch.base.data

import android.util.LruCache
import com.evrilin.data.api.dto.ApproximateLocationDto
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.Page
import com.evrilin.timber.Timber
import com.evrilin.util.mapCatching
import com.evrilin.util.onError
import com.evrilin.ui.livechat3.addresssearch.base.domain.ApproximateLocationRepository
import javax.inject.Inject

class ApproximateLocationRepositoryImpl @Inject constructor(
    private val pageRemoteStore: PageRemoteStore
) : ApproximateLocationRepository {

    /**
     * Holds at most ten pages; adding an eleventh evicts the least recently used entry.
     */
    private val cache = LruCache<Page.Id, LatitudeLongitude>(10)

    override suspend fun getLocation(pageId: Page.Id): LatitudeLongitude? {
        val cacheLocation = cache[pageId]
        return if (cacheLocation != null) {
            cacheLocation
        } else {
            pageRemoteStore.getUserApproximateLocation(pageId.asStringId())
                .mapCatching {
                    // Missing coordinates yield null and are not cached, so the next call for that
                    // page goes remote again.
                    it.coordinates?.toLatitudeLongitude()?.also { coordinates ->
                        cache.put(pageId, coordinates)
                    }
                }
                .onError { e ->
                    Timber.e(
                        e,
                        "Failed to get approximate user location",
                        "pageId" to pageId.asStringId()
                    )
                }
                .getOrNull()
        }
    }

    private fun ApproximateLocationDto.Coordinates.toLatitudeLongitude() =
        LatitudeLongitude(latitude, longitude)
}
