/*
 * Gives an approximate location for each page and keeps up to 10 page results in an in-memory LRU
 * cache. On a cache miss it calls the API on the API's dispatcher, converts the returned
 * coordinates and caches them. Only non-null coordinates are stored, so a page with no coordinates
 * or a failed call is requested again on its next lookup. Failures are logged with the page id and
 * return null.
 */
package app.location

import android.util.LruCache
import app.conversation3.StoreDependencies
import app.location2.LocationRepository
import com.evrilin.data.api.dto.ApproximateLocationDto
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.withContext
import logging.LogForest

class PageLocationRepository(
    private val api: StoreDependencies,
) : LocationRepository {

    /**
     * With the default entry size of one, a capacity of 10 means the eleventh distinct page evicts
     * the least recently used one.
     */
    private val cache = LruCache<Page.Id, LatitudeLongitude>(10)

    override suspend fun getApproximateLocation(pageId: Page.Id): LatitudeLongitude? {
        val invoke = cache[pageId]

        if (invoke == null) {
            var location: LatitudeLongitude? = null
            val asStringId = pageId.asStringId()
            // The API call runs on api.dispatcher, and this method suspends until it returns.
            val result = withContext(api.dispatcher) {
                api.getApproximateLocation(asStringId)
            }
            if (result.isSuccess) {
                val approximateLocationDto = result.value as ApproximateLocationDto

                val coordinates = approximateLocationDto.coordinates
                var latitudeLongitude = null as LatitudeLongitude?
                if (coordinates != null) {
                    latitudeLongitude = LatitudeLongitude(
                        latitude = coordinates.latitude,
                        longitude = coordinates.longitude
                    )
                }

                // A null result is never put in the cache, since LruCache does not accept null
                // values.
                if (latitudeLongitude != null) {
                    cache.put(pageId, latitudeLongitude)
                    location = latitudeLongitude
                }
            }
            val exception = result.exceptionOrNull()
            if (exception == null) {
                result.value
            } else {
                // The error is logged with the page id as context; location is still null here, so
                // the caller gets null.
                LogForest.forest.error(
                    exception,
                    "Failed to get approximate user location",
                    "pageId" to asStringId
                )
            }
            return location
        }
        return invoke
    }

}
