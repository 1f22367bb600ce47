/*
 * Holds a resolved place: its address, display name and coordinates.
 */
package com.evrilin.ui.livechat.addresssearch.base.domain

import com.evrilin.domain.LatitudeLongitude

data class AddressLocationBo(
    val address: String,
    val name: String,
    val coordinates: LatitudeLongitude,
)
