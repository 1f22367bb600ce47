/*
 * Maps a flow folder's JSON keys onto properties.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json

/**
 * Only countItems has a default, which is 0.
 */
data class FlowFolderDto(
    @Json(name = "path") val path: String,
    @Json(name = "title") val title: String,
    @Json(name = "created") val created: Long,
    @Json(name = "modified") val modified: Long,
    @Json(name = "count_items") val countItems: Long = 0,
)
