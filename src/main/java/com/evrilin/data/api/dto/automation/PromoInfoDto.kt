/*
 * Holds promotional text, image and color for a quick campaign, parsed by a Moshi-generated
 * adapter from snake_case JSON keys.
 */
package com.evrilin.data.api.dto.automation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A null or absent title makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class PromoInfoDto(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "how_it_works") val howItWorks: String?,
    @Json(name = "business_value") val businessValue: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "background_color") val backgroundColor: String?
)
