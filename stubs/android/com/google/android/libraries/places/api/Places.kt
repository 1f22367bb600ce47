// Stand-in for the Places SDK (com.google.android.libraries.places:places), whose lookups go to Google's own hosts, which
// no run here may reach. Its client answers from the address list that setAddressList was given (a test's own call),
// empty otherwise. Only the members the app calls.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    @Volatile private var apiKey: String? = null
    @Volatile private var addressList: List<Place> = emptyList()

    @JvmStatic
    fun initializeWithNewPlacesApiEnabled(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return AddressListClient
    }

    /** The places the client knows from now on. */
    @JvmStatic
    fun setAddressList(places: List<Place>) {
        addressList = places.toList()
    }

    /** Predicts the places whose name or address holds the query (case aside); fetches a place by its id. */
    private object AddressListClient : PlacesClient {
        override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
            val query = request.query.orEmpty().trim()
            val found = addressList.filter { place ->
                listOfNotNull(place.displayName, place.formattedAddress).any { it.contains(query, ignoreCase = true) }
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse(found.map {
                AutocompletePrediction(it.id.orEmpty(), it.displayName.orEmpty(), it.formattedAddress.orEmpty())
            }))
        }

        override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
            val place = addressList.firstOrNull { it.id == request.placeId }
                ?: return Tasks.forException(IllegalArgumentException("No place with id ${request.placeId}"))
            val fields = request.placeFields
            return Tasks.forResult(FetchPlaceResponse(Place(
                id = place.id.takeIf { Place.Field.ID in fields },
                displayName = place.displayName.takeIf { Place.Field.DISPLAY_NAME in fields },
                formattedAddress = place.formattedAddress.takeIf { Place.Field.FORMATTED_ADDRESS in fields },
                location = place.location.takeIf { Place.Field.LOCATION in fields },
            )))
        }
    }
}
