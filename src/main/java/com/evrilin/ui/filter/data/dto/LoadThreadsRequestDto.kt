/*
 * Request body for loading threads; every field is optional and defaults to null.
 */
package com.evrilin.ui.filter.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoadThreadsRequestDto(
    @Json(name = "limit") val limit: Int? = null,
    @Json(name = "limiter") val limiter: Long? = null,
    @Json(name = "filter") val filter: FilterSpecDto? = null,
)
