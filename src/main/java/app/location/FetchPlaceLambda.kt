/*
 * Turns a place id into a GeocodingAddress by fetching the place through the owner's Places
 * client, using the owner's field list and current session token. A place with a name, address and
 * coordinates is cached under its id and returned; a place missing any of them removes that id
 * from the cache and gives null. The owner's session token is cleared only after a fetch completes
 * without an exception. Any exception thrown while fetching or mapping is logged and turned into
 * null.
 */
package app.location

import app.location2.GeocodingAddress
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.evrilin.domain.LatitudeLongitude
import kotlinx.coroutines.tasks.await
import logging.LogForest

suspend fun fetchPlace(placeId: String, owner: PlaceSearchRepository): GeocodingAddress? {
    val builder =
        FetchPlaceRequest.builder(
            placeId,
            owner.lazyCache.value as List<Place.Field>
        )
    val build = builder.setSessionToken(owner.sessionToken).build()
    try {
        val fetchPlace = owner.placesClient.fetchPlace(build).await()
        val place = fetchPlace.place

        val name = place.getName()
        val address = place.getAddress()

        val latLng = place.getLatLng()
        var googleMapAddressBO: GeocodingAddress? = null

        if (name != null && address != null && latLng != null) {
            googleMapAddressBO = GeocodingAddress(
                coordinates = LatitudeLongitude(
                    latitude = latLng.latitude,
                    longitude = latLng.longitude
                ),
                formattedAddress = address,
                fullName = name
            )
        }

        if (googleMapAddressBO != null) {
            owner.cache.put(placeId, googleMapAddressBO)
        } else {
            owner.cache.remove(placeId)
        }
        // On the exception path this line is never reached, so the old session token stays on the
        // owner.
        owner.sessionToken = null
        return googleMapAddressBO
    } catch (e: Exception) {
        LogForest.forest.warn(e, "Google Places fetch place error")
        return null
    }
}
