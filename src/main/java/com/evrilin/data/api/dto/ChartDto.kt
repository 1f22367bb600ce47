/*
 * Chart payload with an optional title and a non-null list of items, each read by ChartItemDto's
 * adapter.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartDto(
        @Json(name = "title") val title: String?,
        @Json(name = "items") val items: List<ChartItemDto>
)
