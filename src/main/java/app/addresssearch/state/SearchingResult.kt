/*
 * Resolves a SearchingState into a LocationState from the found address, or into ErrorState at the
 * carried latitudeLongitude when the address is null; any other state is returned unchanged.
 */
package app.addresssearch.state

import app.location2.GeocodingAddress
import com.evrilin.domain.LatitudeLongitude

internal data class SearchingResult(
  val address: GeocodingAddress?,
  val latitudeLongitude: LatitudeLongitude
) : StateTransform {
  override fun invoke(state: SearchState) = if (state is SearchingState) {
    address?.let { LocationState(it.latitudeLongitude, it.address, it.name) }
        ?: ErrorState(latitudeLongitude)
  } else state
}
