/*
 * Converts a Places SDK Place into an AddressLocationBo, giving null as soon as its display name,
 * formatted address or location is missing.
 */
@file:JvmName("AddressLocationBoKt")

package com.evrilin.ui.livechat3.addresssearch.base.domain

import com.google.android.libraries.places.api.model.Place
import com.evrilin.domain.toLatitudeLongitude

fun Place.toAddressLocation(): AddressLocationBo? {
    val resName = displayName ?: return null
    val resAddress = formattedAddress ?: return null
    val resLatLng = location ?: return null

    // Address comes first, matching the constructor's field order.
    return AddressLocationBo(resAddress, resName, resLatLng.toLatitudeLongitude())
}
