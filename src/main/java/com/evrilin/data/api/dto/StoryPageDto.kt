/*
 * Holds a page as an ordered list of decoded layer objects.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryPageDto(
    @Json(name = "layers")
    val layers: List<StoryPageLayerDto>
)
