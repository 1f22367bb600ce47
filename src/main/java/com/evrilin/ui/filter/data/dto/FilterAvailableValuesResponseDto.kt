/*
 * Values list parsed by Moshi, which defaults to empty when the values key is absent.
 */
package com.evrilin.ui.filter.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterAvailableValuesResponseDto(
    @Json(name = "values") val values: List<FilterValueItemUnionDto> = emptyList(),
)
