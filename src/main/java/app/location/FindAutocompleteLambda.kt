/*
 * Asks the owner's Places client for address-type autocomplete predictions in the current session
 * and maps each prediction to a LocationSuggestionBo of place id, primary text and secondary text.
 * When a location is given, results are biased toward a box around it. Any exception is logged and
 * returned as a failed Result instead of being thrown, so callers only need to check the Result.
 */
package app.location

import app.collections2.AppUtils
import app.compose.support.Failure
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo
import com.evrilin.util.Result
import kotlinx.coroutines.tasks.await
import logging.LogForest
import java.util.Objects

suspend fun findAutocomplete(
    query: String?,
    owner: PlaceSearchRepository,
    location: LatitudeLongitude?
): Result<List<LocationSuggestionBo>> {
    val builder = FindAutocompletePredictionsRequest.builder()
        .setQuery(query)
        .setSessionToken(owner.sessionToken)
        .setTypesFilter(AppUtils.singletonListOf("address"))
    // With a null location no bias is set, and the query runs without a geographic preference.
    if (location != null) {
        val latLng = LatLng(location.latitude, location.longitude)
        // A corner reached diagonally by √2·10000 lies 10000 away along each axis, so the bias box
        // reaches 10000 on every side of the centre and is 20000 across.
        val distance = Math.sqrt(2.0) * 10000.0
        // Headings 225 and 45 point south-west and north-east, which are the two corners
        // RectangularBounds expects.
        val lowerLeftCorner = AppUtils.offsetLatLng(latLng, distance, 225.0)
        val upperRightCorner = AppUtils.offsetLatLng(latLng, distance, 45.0)
        val bounds = RectangularBounds.newInstance(lowerLeftCorner, upperRightCorner)
        builder.setLocationBias(bounds)
    }

    val build: FindAutocompletePredictionsRequest = builder.build()

    try {
        val task = owner.placesClient.findAutocompletePredictions(build)
        val awaitTask = task.await()
        val list = awaitTask.autocompletePredictions
        // The list is presized to the prediction count because there is exactly one suggestion per
        // prediction.
        val items = ArrayList<LocationSuggestionBo>(list.size)

        for (item in list) {
            // A prediction without a place id throws here, and the catch block turns the whole
            // call into a Failure rather than skipping that item.
            val placeId = Objects.requireNonNull(item.getPlaceId())
            val get = Objects.requireNonNull(item.getPrimaryText(null).toString())
            val get2 = Objects.requireNonNull(item.getSecondaryText(null).toString())

            items.add(
                LocationSuggestionBo(
                    placeId = placeId,
                    name = get,
                    address = get2
                )
            )
        }

        return Result<List<LocationSuggestionBo>>(items)
    } catch (e: Exception) {
        LogForest.forest.warn(e, "Google Places find autocomplete predictions error")
        return Result<List<LocationSuggestionBo>>(Failure(e))
    }
}
