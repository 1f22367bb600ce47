/*
 * Describes one story: id and timestamp must be present and non-null, while the media, thumbnail
 * and permalink fields may be null. The timestamp is kept as a raw string.
 */
package com.evrilin.data.api.dto.storyreplies

import com.squareup.moshi.Json

data class IgStoryDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "media_type")
    val mediaType: String?,
    @Json(name = "media_url")
    val mediaUrl: String?,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?,
    @Json(name = "permalink")
    val permalink: String?,
    @Json(name = "timestamp")
    val timestamp: String
)
