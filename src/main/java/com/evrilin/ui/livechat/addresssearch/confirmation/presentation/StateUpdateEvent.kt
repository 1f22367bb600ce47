/*
 * Each subclass is a reducer that maps the current AddressOnMapVs to the next state, and it only
 * acts on certain states; any other state is returned unchanged, so an event that arrives out of
 * order does nothing. The search cycle runs from Location, Error or Searching to Moving, then to
 * Searching, then back to Location or Error. GeocodingResult only applies while the state is
 * Geocoding.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.livechat.addresssearch.base.domain.AddressLocationBo

internal sealed class StateUpdateEvent : (AddressOnMapVs) -> AddressOnMapVs {

    data class Moving(val latitudeLongitude: LatitudeLongitude) : StateUpdateEvent() {
        /**
         * Moving is not in this list, so a Moving state keeps its first coordinates, and Geocoding
         * ignores drags.
         */
        override fun invoke(vs: AddressOnMapVs): AddressOnMapVs = when (vs) {
            is AddressOnMapVs.SearchResult.Error,
            is AddressOnMapVs.SearchResult.Location,
            is AddressOnMapVs.SearchResult.Searching
            -> AddressOnMapVs.SearchResult.Moving(latitudeLongitude)

            else -> vs
        }
    }

    data class SearchingStarted(val latitudeLongitude: LatitudeLongitude): StateUpdateEvent() {
        override fun invoke(vs: AddressOnMapVs): AddressOnMapVs = when(vs) {
            is AddressOnMapVs.SearchResult.Moving -> AddressOnMapVs.SearchResult.Searching(vs.latitudeLongitude)
            else -> vs
        }
    }

    data class SearchingResult(
        val address: AddressLocationBo?,
        val latitudeLongitude: LatitudeLongitude
        ) : StateUpdateEvent() {
        override fun invoke(vs: AddressOnMapVs): AddressOnMapVs = when (vs) {
            is AddressOnMapVs.SearchResult.Searching -> address.toVs(latitudeLongitude)
            else -> vs
        }
    }

    data class GeocodingResult(
        val bo: AddressLocationBo?,
    ) : StateUpdateEvent() {
        override fun invoke(vs: AddressOnMapVs): AddressOnMapVs = when (vs) {
            // A null bo gives an Error placed at saoPaolo.
            AddressOnMapVs.Geocoding -> bo.toVs(saoPaolo)
            else -> vs
        }
    }

}
