/*
 * Holds a parsed chart response, with a generated Moshi adapter; the title may be absent.
 */
package com.evrilin.ui.dashboard.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChartDto(
    @Json(name = "title") val title: String?,
    @Json(name = "items") val items: List<ChartItemDto>
)
