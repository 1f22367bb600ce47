/*
 * Response with one required satisfy Boolean; Moshi's generated adapter rejects JSON that lacks
 * it.
 */
package com.evrilin.ui.filter.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckThreadFilterResponseDto(
    @Json(name = "satisfy") val satisfy: Boolean,
)
