/*
 * Holds a story as its ordered list of pages from "pages".
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryDto(
    @Json(name = "pages") val pages: List<StoryPageDto>,
)
