/*
 * Groups a place's formatted address, display name and coordinates.
 */
package com.evrilin.ui.livechat3.addresssearch.base.domain

import com.evrilin.domain.LatitudeLongitude

data class AddressLocationBo(
    val address: String,
    val name: String,
    val coordinates: LatitudeLongitude
)
