/*
 * Serves address search by turning typed text into Places autocomplete suggestions, resolving a
 * chosen suggestion into a named location with coordinates, reverse-geocoding raw coordinates and
 * keeping a local store of recent locations. Autocomplete and place fetches share one session
 * token. getSuggests opens the session when no token exists, and a successful getPlaceInformation
 * fetch closes it, so the next query starts a fresh session. Resolved places are kept in a small
 * in-memory cache keyed by place id. Places and geocoder work runs on the API dispatcher and
 * database work on the DB dispatcher; network and geocoder errors are logged and returned as a
 * failure or null.
 */
package com.evrilin.ui.livechat.addresssearch.base.data

import android.location.Geocoder
import android.util.LruCache
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.maps.android.SphericalUtil
import com.evrilin.di.ApiDispatcher
import com.evrilin.di.DbDispatcher
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.domain.entity.Page
import com.evrilin.domain.toGLatLng
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.timber.Timber
import com.evrilin.ui.livechat.addresssearch.base.domain.AddressLocationBo
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationRepository
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.ui.livechat.addresssearch.base.domain.toAddressLocation
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocation
import com.evrilin.ui.livechat.addresssearch.search.data.RecentLocationsDao
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.evrilin.util.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.math.sqrt

class LocationRepositoryImpl @Inject constructor(
    private val placesClient: PlacesClient,
    private val geocoder: Geocoder,
    private val recentLocationsDao: RecentLocationsDao,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher
) : LocationRepository {

    /**
     * Null means no autocomplete session is open. The token is created lazily by getSuggests and
     * reset after a place fetch completes.
     */
    private var sessionToken: AutocompleteSessionToken? = null
    /**
     * Holds at most 10 resolved places and evicts the least recently used entry when full.
     */
    private val placesCache = LruCache<String, AddressLocationBo>(10)

    /**
     * These fields are requested on every place fetch, so each response carries only the id,
     * display name, formatted address and location.
     */
    private val placeInfoFields by fastLazy {
        listOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.FORMATTED_ADDRESS,
            Place.Field.LOCATION
        )
    }

    override suspend fun getSuggests(
        pageId: Page.Id,
        query: String,
        approximateLocation: LatitudeLongitude?
    ): Result<List<LocationSuggestionBo>> {
        // This check runs before switching to the API dispatcher, so every request in a session
        // reuses the same token until it is cleared.
        if (sessionToken == null) {
            initSessionToken()
        }

        return withContext(apiDispatcher) {
            val requestBuilder = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .setSessionToken(sessionToken)
                .setTypesFilter(
                    listOf("address")
                )

            // A bias is added only when an approximate location is given; without one, predictions
            // are not biased.
            approximateLocation?.let { location ->
                val bounds = location.toGLatLng().toRectangularBounds(radiusInMeters = 10_000.0)
                requestBuilder.setLocationBias(bounds)
            }

            val request = requestBuilder.build()

            try {
                val response = placesClient.findAutocompletePredictions(request).await()
                // Each prediction keeps its place id, which is later passed to getPlaceInformation
                // to resolve the full location.
                response
                    .autocompletePredictions
                    .map { it.toLocationSuggestionBo() }
                    .let { Result.success(it) }
            } catch (exc: Exception) {
                Timber.w(exc, "Google Places find autocomplete predictions error")
                Result.failure(exc)
            }
        }
    }

    override suspend fun getPlaceInformation(placeId: String): AddressLocationBo? {
        // A cache hit returns without a network call and leaves the session token untouched.
        placesCache[placeId]?.let { addressLocation ->
            return addressLocation
        }

        return withContext(apiDispatcher) {
            // The fetch uses the current token, which is null if getSuggests never ran or the
            // session already ended.
            val request = FetchPlaceRequest.builder(placeId, placeInfoFields)
                .setSessionToken(sessionToken)
                .build()

            val placeResponse = try {
                placesClient.fetchPlace(request).await()
            } catch (exc: Exception) {
                Timber.w(exc, "Google Places fetch place error")
                // On a failed fetch the token is not cleared, so the session stays open for
                // another attempt.
                return@withContext null
            }

            try {
                val place = placeResponse.place
                val addressLocation = place.toAddressLocation()
                // If a place cannot be converted, any earlier cached entry for the same id is
                // dropped, so a stale result is never served.
                if (addressLocation != null) {
                    placesCache.put(placeId, addressLocation)
                } else {
                    placesCache.remove(placeId)
                }
                // the session ends once a place has been fetched
                clearSessionToken()
                addressLocation
            } catch (exc: Exception) {
                Timber.w(exc, "Google Places fetch place error")
                null
            }
        }
    }

    override suspend fun resolveAddress(coordinates: LatitudeLongitude): AddressLocationBo? {
        return withContext(apiDispatcher) {
            try {
                // Asks for at most one address. The call is blocking, which is why it runs on the
                // API dispatcher.
                val addresses = geocoder.getFromLocation(
                    coordinates.latitude, coordinates.longitude, 1
                )
                if (addresses == null || addresses.isEmpty()) {
                    null
                } else {
                    // Name and address both come from the first address line, so they are equal.
                    // The coordinates are the caller's input, not the geocoder's.
                    with(addresses[0]) {
                        AddressLocationBo(
                            name = getAddressLine(0),
                            address = addresses[0].getAddressLine(0),
                            coordinates = coordinates
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.w(e, "Geocoder error")
                null
            }
        }
    }

    override suspend fun saveRecentLocation(recentLocation: RecentLocationBo) {
        withContext(dbDispatcher) {
            // Builds the stored row from the business object's coordinates, name and address.
            recentLocationsDao.upsert(
                RecentLocation(
                    latitude = recentLocation.coordinates.latitude,
                    longitude = recentLocation.coordinates.longitude,
                    name = recentLocation.name,
                    address = recentLocation.address
                )
            )
        }
    }

    override suspend fun deleteRecentLocation(recentLocation: RecentLocationBo) {
        withContext(dbDispatcher) {
            // The row is rebuilt from the same four fields that saveRecentLocation stores, so a
            // location saved earlier yields identical values here.
            recentLocationsDao.delete(
                RecentLocation(
                    latitude = recentLocation.coordinates.latitude,
                    longitude = recentLocation.coordinates.longitude,
                    name = recentLocation.name,
                    address = recentLocation.address
                )
            )
        }
    }

    override suspend fun getAllRecentLocations(): List<RecentLocationBo> {
        return withContext(dbDispatcher) {
            val recentLocations = recentLocationsDao.getAll()
            recentLocations.map { location ->
                RecentLocationBo(
                    LatitudeLongitude(location.latitude, location.longitude),
                    location.name,
                    location.address
                )
            }
        }
    }

    override suspend fun searchRecentLocations(query: String): List<RecentLocationBo> {
        return withContext(dbDispatcher) {
            // The query is passed through unchanged, unlike observeRecentLocations, which wraps it
            // in percent signs.
            recentLocationsDao.search(query).map { location ->
                RecentLocationBo(
                    LatitudeLongitude(location.latitude, location.longitude),
                    location.name,
                    location.address
                )
            }
        }
    }

    override fun observeRecentLocations(query: String): Flow<List<RecentLocationBo>> {
        // The query is wrapped in percent signs, for example "main" becomes "%main%". No
        // dispatcher is applied here; the flow's rows are only mapped to business objects.
        return recentLocationsDao.observeRecents("%$query%").map { list ->
            list.map { location ->
                RecentLocationBo(
                    LatitudeLongitude(location.latitude, location.longitude),
                    location.name,
                    location.address
                )
            }
        }
    }

    private fun initSessionToken() {
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    private fun clearSessionToken() {
        sessionToken = null
    }

    /**
     * Passing null as the style returns the primary and secondary texts without extra character
     * styling before they are converted to strings.
     */
    private fun AutocompletePrediction.toLocationSuggestionBo() =
        LocationSuggestionBo(
            placeId = placeId,
            address = getPrimaryText(null).toString(),
            region = getSecondaryText(null).toString()
        )

    /**
     * Offsets the centre by radius times √2 along bearings 225° (southwest) and 45° (northeast).
     * For 10,000 m that is about 14,142 m, which puts each corner roughly 10 km south and west, or
     * north and east, of the centre.
     */
    private fun LatLng.toRectangularBounds(radiusInMeters: Double): RectangularBounds {
        val southWest = SphericalUtil.computeOffset(this, radiusInMeters * sqrt(2.0), 225.0)
        val northEast = SphericalUtil.computeOffset(this, radiusInMeters * sqrt(2.0), 45.0)
        return RectangularBounds.newInstance(southWest, northEast)
    }
}
