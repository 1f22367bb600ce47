/*
 * Turns a nullable address lookup into a search view state: null becomes Error, and an address
 * becomes Location.
 */
@file:JvmName("StateUpdateEventKt")

package com.evrilin.ui.livechat.addresssearch.confirmation.presentation

import com.evrilin.domain.LatitudeLongitude
import com.evrilin.ui.livechat.addresssearch.base.domain.AddressLocationBo

internal fun AddressLocationBo?.toVs(approximateCoordinates: LatitudeLongitude): AddressOnMapVs {
    return if (this == null) {
        AddressOnMapVs.SearchResult.Error(approximateCoordinates)
    } else {
        // approximateCoordinates is not used here; the address's own coordinates are used instead.
        AddressOnMapVs.SearchResult.Location(address = address, name = name, latitudeLongitude = coordinates)
    }
}
