/*
 * Moshi-mapped record for one article: snake_case JSON keys map to camelCase properties, and only
 * coverUrl may be null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ArticleDto(
    @Json(name = "id") val id: Int,
    @Json(name = "cover_url") val coverUrl: String?,
    @Json(name = "duration_read_min") val durationReadMin: Int,
    @Json(name = "description") val description: String,
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String,
    @Json(name = "tags") val tags: List<String>,
)
