/*
 * View states for the address-on-map screen. Geocoding covers a suggestion that is still being
 * resolved. Every SearchResult carries the map coordinates, whether the pin is moving, being
 * looked up, resolved to a named Location, or failed.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation

import com.evrilin.domain.LatitudeLongitude

sealed class AddressOnMapVs {

    object Geocoding : AddressOnMapVs()
    sealed class SearchResult : AddressOnMapVs() {

        abstract val latitudeLongitude: LatitudeLongitude

        data class Moving(
            override val latitudeLongitude: LatitudeLongitude,
        ) : SearchResult()

        data class Searching(
            override val latitudeLongitude: LatitudeLongitude,
        ) : SearchResult()

        /**
         * The address may be null, while the name is always present.
         */
        data class Location(
            val address: String?,
            val name: String,
            override val latitudeLongitude: LatitudeLongitude,
        ) : SearchResult()

        data class Error(
            override val latitudeLongitude: LatitudeLongitude,
        ) : SearchResult()
    }
}
