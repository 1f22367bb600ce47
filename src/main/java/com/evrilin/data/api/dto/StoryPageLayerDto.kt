/*
 * Defines the page layer variants, a background and a bubble group, as subclasses of one sealed
 * type, so callers can match on them exhaustively.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class StoryPageLayerDto {

    @JsonClass(generateAdapter = true)
    data class Background(
        @Json(name = "color") val color: String,
        @Json(name = "image") val image: String?
    ) : StoryPageLayerDto()

    @JsonClass(generateAdapter = true)
    data class Bubbles(
        @Json(name = "icon") val icon: String?,
        @Json(name = "items") val items: List<StoryBubbleDto>
    ) : StoryPageLayerDto()
}
