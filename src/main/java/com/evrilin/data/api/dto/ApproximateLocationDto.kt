package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/** The approximate location of a page's user; coordinates are absent when unknown. */
data class ApproximateLocationDto(
    @Json(name = "coordinates") val coordinates: Coordinates? = null,
) {
    data class Coordinates(
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "longitude") val longitude: Double,
    )
}
