/*
 * Turns IdleState into a LocationState from the geocoded address, or into ErrorState at
 * defaultLatitudeLongitude when the address is null; other states are returned unchanged.
 */
package app.addresssearch.state

import app.location2.GeocodingAddress

internal data class GeocodingResult(
  val bo: GeocodingAddress?
) : StateTransform {
  override fun invoke(state: SearchState) = when (state) {
    IdleState -> {
      val latitudeLongitude = defaultLatitudeLongitude
      bo?.let { LocationState(it.address, it.name, it.latitudeLongitude) }
          ?: ErrorState(latitudeLongitude)
    }
    else -> state
  }
}
