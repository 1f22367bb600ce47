/*
 * Maps the single JSON field video_url to a non-null string, with a Moshi adapter generated for
 * it.
 */
package com.evrilin.data.api.dto.storyreplies

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryRepliesDto(
    @Json(name = "video_url")
    val videoUrl: String
)
