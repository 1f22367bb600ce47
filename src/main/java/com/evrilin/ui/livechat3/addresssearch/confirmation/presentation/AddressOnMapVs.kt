/*
 * View states for an address-on-map screen. Every search result carries coordinates, while
 * Geocoding carries no data.
 */
package com.evrilin.ui.livechat3.addresssearch.confirmation.presentation

import com.evrilin.domain.LatitudeLongitude

sealed class AddressOnMapVs {
    sealed class SearchResult : AddressOnMapVs() {
        abstract val latitudeLongitude: LatitudeLongitude

        data class Searching(override val latitudeLongitude: LatitudeLongitude) : SearchResult()
        data class Moving(override val latitudeLongitude: LatitudeLongitude) : SearchResult()
        /**
         * Location is the only result with text: address may be null, but name is required.
         */
        data class Location(
            val address: String?,
            val name: String,
            override val latitudeLongitude: LatitudeLongitude,
        ) : SearchResult()

        data class Error(override val latitudeLongitude: LatitudeLongitude) : SearchResult()
    }

    object Geocoding : AddressOnMapVs()
}
