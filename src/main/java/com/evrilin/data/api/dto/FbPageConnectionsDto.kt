/*
 * Wraps the "pages" array of page connections, parsed by a generated Moshi adapter.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FbPageConnectionsDto(
    @Json(name = "pages") val fbPages: List<FbPageConnectionDto>
)
