/*
 * Wraps a list of story entries under the JSON key "stories".
 */
package com.evrilin.data.api.dto.storyreplies

import com.squareup.moshi.Json

data class IgStoriesDto(
    @Json(name = "stories")
    val stories: List<IgStoryDto>
)
