/*
 * Produces address suggestions and place coordinates from the Google Places SDK for a page's
 * conversation. getSuggests builds an address-only autocomplete request, biased toward a box
 * around the page's approximate user location when one is known, and exposes the task outcome as a
 * flow that starts at Loading. getPlaceInformation then fetches a chosen place's location, serving
 * repeats from a small cache. Both requests share one session token: getSuggests creates it when
 * absent, and a successful place fetch clears it so the next search opens a new session.
 */
package com.evrilin.ui.livechat3.conversation.presentation.location.base.data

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
import com.evrilin.data.api.dto.UserApproximateLocationDto
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.kotlin.ex.fastLazy
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.ApproximateUserLocationRepository
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationRepository
import com.evrilin.ui.livechat3.conversation.presentation.location.base.domain.LocationSuggestionBo
import javax.inject.Inject
import kotlin.math.sqrt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

//@formatter:off
class LocationRepositoryImpl @Inject constructor(
//@formatter:on
    private val approximateUserLocationRepository: ApproximateUserLocationRepository,
    private val placesClient: PlacesClient,
) : LocationRepository {

    /**
     * Null until the first suggestion request and again after each successful place fetch; a place
     * fetch made while it is null carries no session token.
     */
    private var sessionToken: AutocompleteSessionToken? = null

    /**
     * Holds up to 10 fetched places by place id, evicting the least recently used; failed fetches
     * are not stored, so they are retried.
     */
    private val placesCache = LruCache<String, Place>(10)

    /**
     * Only the location is requested for each fetched place.
     */
    private val placeInfoFields by fastLazy {
        listOf(
            Place.Field.LOCATION
        )
    }

    override suspend fun getSuggests(
        pageId: Page.Id,
        query: String
    ): Flow<ContentBo<List<LocationSuggestionBo>>> {
        //TODO: Should i use flow?
        val flow = MutableStateFlow<ContentBo<List<LocationSuggestionBo>>>(ContentBo.Loading)

        if (sessionToken == null) {
            initSessionToken()
        }
        val userLocation = approximateUserLocationRepository.getLocation(pageId)
        val requestBuilder = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setSessionToken(sessionToken)
            .setTypesFilter(listOf("address"))
        // The bias applies only when both the location and its coordinates are present; otherwise
        // the search is unbiased.
        if (userLocation != null) {
            val coordinates = userLocation.coordinates
            if (coordinates != null) {
                // 10000 m is half the side of the box, so the bias covers roughly 20 km by 20 km
                // around the user.
                val rectangularBounds = coordinates.toLatLng().toRectangularBounds(10000.0)
                requestBuilder.setLocationBias(rectangularBounds)
            }
        }

        val request = requestBuilder.build()

        val task = placesClient.findAutocompletePredictions(request)
        task.addOnSuccessListener { response ->
            val result =
                response.autocompletePredictions.map { prediction -> prediction.toLocationSuggestionBo() }
            flow.tryEmit(ContentBo.Data(result))
        }.addOnFailureListener { exception ->
            val error: Throwable = exception
            flow.tryEmit(ContentBo.Error(error))
            Timber.w("Google Places address autocomplete error", exception)
        }
        return flow
    }

    override fun getPlaceInformation(placeId: String): Flow<Place?> {
        val cached = placesCache[placeId]
        if (cached != null) {
            return flowOf(cached)
        }

        val flow = ConflatedSharedFlow<Place?>()
        val request = FetchPlaceRequest
            .builder(placeId, placeInfoFields)
            .setSessionToken(sessionToken)
            .build()
        val task = placesClient.fetchPlace(request)
        task.addOnSuccessListener { response ->
            placesCache.put(placeId, response.place)
            flow.tryEmit(response.place)
            clearSessionToken()
        }.addOnFailureListener { exception ->
            flow.tryEmit(null)
            Timber.w("Google Places fetch address error", exception)
        }
        return flow
    }

    private fun initSessionToken() {
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    private fun clearSessionToken() {
        sessionToken = null
    }

    /**
     * Passing null as the style returns the text without spans; the primary text becomes the
     * address line and the secondary text the region.
     */
    private fun AutocompletePrediction.toLocationSuggestionBo(): LocationSuggestionBo {
        return LocationSuggestionBo(
            placeId = placeId,
            address = getPrimaryText(null).toString(),
            region = getSecondaryText(null).toString(),
        )
    }

    /**
     * Each corner is offset along a diagonal by radius times sqrt(2), so it sits about radius
     * metres away on both the north-south and east-west axes: for 10000 m the diagonal is about
     * 14142 m, with heading 225 giving the southwest corner and 45 the northeast.
     */
    private fun LatLng.toRectangularBounds(radiusInMeters: Double): RectangularBounds {
        val southwestCorner = SphericalUtil.computeOffset(
            /* from = */ this,
            /* distance = */ radiusInMeters * sqrt(2.0),
            /* heading = */ 225.0
        )
        val northeastCorner = SphericalUtil.computeOffset(
            /* from = */ this,
            /* distance = */ radiusInMeters * sqrt(2.0),
            /* heading = */ 45.0
        )
        return RectangularBounds.newInstance(southwestCorner, northeastCorner)
    }

    private fun com.evrilin.data.api.dto.ApproximateLocationDto.Coordinates.toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }
}
