/*
 * Converts a Places SDK Place into an AddressLocationBo, returning null when the place lacks a
 * display name, a formatted address or a location.
 */
@file:JvmName("AddressLocationBoKt")

package com.evrilin.ui.livechat.addresssearch.base.domain

import com.google.android.libraries.places.api.model.Place
import com.evrilin.domain.toLatitudeLongitude

internal fun Place.toAddressLocation(): AddressLocationBo? {
    val name = displayName ?: return null
    val address = formattedAddress ?: return null
    val coordinates = location?.toLatitudeLongitude() ?: return null
    return AddressLocationBo(address, name = name, coordinates = coordinates)
}
