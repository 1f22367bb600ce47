/*
 * Wraps the list of home sections that the JSON response holds under "sections".
 */
package com.evrilin.ui.home.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeSectionsResponseDto(
    @Json(name = "sections") val sections: List<HomeSectionDto>,
)
