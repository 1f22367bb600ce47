/*
 * Maps a JSON object with snake_case keys onto Kotlin properties through a Moshi-generated
 * adapter; only bgImageUrl may be absent, defaulting to null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DradeLixDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "bg_color")
    val bgColor: String,
    @Json(name = "bg_image")
    val bgImageUrl: String? = null,
    @Json(name = "is_read")
    val isRead: Boolean,
    @Json(name = "is_auto_play")
    val isAutoPlay: Boolean
)
