package com.evrilin.ui.livechat3.conversation.presentation.location.addresssearch.presentation.confirmation

import com.evrilin.domain.LatitudeLongitude

/**
 * What the address confirmation screen shows: the chosen suggestion's address, region and place id,
 * and its coordinates once the place details have loaded (null until then).
 */
data class AddressInfoVs(
    val address: String,
    val region: String,
    val placeId: String,
    val latLng: LatitudeLongitude?,
)
