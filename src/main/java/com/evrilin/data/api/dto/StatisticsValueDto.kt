/*
 * Sealed hierarchy of statistics entries; Text, its only subtype, pairs a title with a string
 * value.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class StatisticsValueDto {
    @JsonClass(generateAdapter = true)
    data class Text(
        @Json(name = "title") val title: String,
        @Json(name = "value") val value: String,
    ) : StatisticsValueDto()
}
