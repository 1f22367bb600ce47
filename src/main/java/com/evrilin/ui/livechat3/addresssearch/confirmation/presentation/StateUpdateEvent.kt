/*
 * Each event is a function that takes the current map view state and returns the next one. It
 * applies only when that state is at the stage the event expects, and otherwise returns the state
 * unchanged. A settled or searching state goes to Moving, then to Searching, then to Location or
 * Error. A geocoding result is applied only while the state is Geocoding.
 */
package com.evrilin.ui.livechat3.addresssearch.confirmation.presentation

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.livechat3.addresssearch.base.domain.AddressLocationBo

sealed class StateUpdateEvent : (AddressOnMapVs) -> AddressOnMapVs {

    data class Moving(val latitudeLongitude: LatitudeLongitude) : StateUpdateEvent() {
        /**
         * Dragging the map restarts the cycle from a settled or in-flight search. Other states,
         * such as Geocoding, ignore it.
         */
        override fun invoke(vs: AddressOnMapVs) = if (
            vs is AddressOnMapVs.SearchResult.Location ||
            vs is AddressOnMapVs.SearchResult.Error ||
            vs is AddressOnMapVs.SearchResult.Searching
        ) {
            AddressOnMapVs.SearchResult.Moving(latitudeLongitude)
        } else {
            vs
        }
    }

    data class SearchingStarted(val latitudeLongitude: LatitudeLongitude) : StateUpdateEvent() {
        override fun invoke(vs: AddressOnMapVs) = if (
            vs is AddressOnMapVs.SearchResult.Moving
        ) {
            // Takes the coordinates already held by the Moving state rather than this event's own
            // latitudeLongitude.
            AddressOnMapVs.SearchResult.Searching(vs.latitudeLongitude)
        } else {
            vs
        }
    }

    data class SearchingResult(
        val address: AddressLocationBo?,
        val latitudeLongitude: LatitudeLongitude
    ) : StateUpdateEvent() {
        override fun invoke(vs: AddressOnMapVs) = if (
            vs is AddressOnMapVs.SearchResult.Searching
        ) {
            // Applies only while still Searching, so a result that arrives after the map moved
            // again is dropped.
            address.toVs(latitudeLongitude)
        } else {
            vs
        }
    }

    data class GeocodingResult(val bo: AddressLocationBo?) : StateUpdateEvent() {
        override fun invoke(vs: AddressOnMapVs) = if (vs == AddressOnMapVs.Geocoding) {
            // A failed geocoding yields an Error state whose approximate coordinates are saoPaolo.
            bo.toVs(saoPaolo)
        } else {
            vs
        }
    }
}

/**
 * A null address becomes Error with the given fallback coordinates. A non-null one becomes
 * Location with the address's own coordinates.
 */
private fun AddressLocationBo?.toVs(approximateCoordinates: LatitudeLongitude): AddressOnMapVs {
    return if (this != null) {
        AddressOnMapVs.SearchResult.Location(address, name, coordinates)
    } else {
        AddressOnMapVs.SearchResult.Error(approximateCoordinates)
    }
}
