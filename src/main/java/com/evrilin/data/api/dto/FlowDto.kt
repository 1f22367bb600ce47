/*
 * Holds one flow record read from JSON by Moshi, mapping short or snake_case API keys onto Kotlin
 * property names.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/**
 * Only rootId is declared nullable.
 */
data class FlowDto(
    @Json(name = "ns") val namespace: String,
    @Json(name = "page_id") val pageId: String,
    @Json(name = "name") val name: String,
    @Json(name = "root_content_id") val rootId: String?,
    @Json(name = "type") val type: String,
    @Json(name = "status") val status: String,
    @Json(name = "has_fb_channel") val hasFbChannel: Boolean
)
