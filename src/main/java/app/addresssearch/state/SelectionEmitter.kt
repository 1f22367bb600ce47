/*
 * Routes each flow item into the confirmation view model, and the branch given at construction
 * sets the type the item must have. Branch 0 replaces the state value directly. The other branches
 * wrap the item in an event and pass it with tryEmit, which does not suspend.
 */
package app.addresssearch.state

import app.location2.GeocodingAddress
import com.google.android.gms.maps.model.LatLng
import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.livechat.addresssearch.confirmation.presentation.AddressSearchConfirmationViewModel

class SelectionEmitter(
    private val branch: Int,
    private val viewModel: AddressSearchConfirmationViewModel,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun emit(item: Any?) {
        when (branch) {
            0 -> viewModel.state.value = item as SearchState
            1 -> viewModel.eventChannel.tryEmit(GeocodingResult(item as GeocodingAddress))
            2 -> viewModel.eventChannel.tryEmit(SearchingStarted(item as LatitudeLongitude))
            3 -> {
                // The pair is unpacked as coordinates then address, but SearchingResult takes them
                // in the reverse order.
                val (latitudeLongitude, address) = item as Pair<LatitudeLongitude, GeocodingAddress>
                viewModel.eventChannel.tryEmit(SearchingResult(address, latitudeLongitude))
            }
            else -> {
                // Converts the map LatLng into the app's LatitudeLongitude before wrapping it.
                val latLng = item as LatLng
                viewModel.eventChannel.tryEmit(MovingReducer(LatitudeLongitude(latLng.latitude, latLng.longitude)))
            }
        }
    }
}
