/*
 * Models one Ig post from the API; only id is required, and rawData is filled by IgPostJsonReader
 * with the post's source JSON.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IgPostDto(
    @Json(name = "id") val id: String,
    @Json(name = "media_type") val mediaType: String?,
    @Json(name = "media_url") val mediaUrl: String?,
    @Json(name = "thumbnail_url") val thumbnailUrl: String?,
    @Json(name = "permalink") val permalink: String?,
    @Json(name = "timestamp") val timestamp: String?,
    @Json(name = "comments_count") val commentsCount: Long?,
    @Json(name = "like_count") val likesCount: Long?,
    @Json(name = "caption") val caption: String?,
    val rawData: String? = null,
)
