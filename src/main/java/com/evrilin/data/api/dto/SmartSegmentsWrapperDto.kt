/*
 * Unwraps a JSON object whose "smart_segments" array holds the segment list.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartSegmentsWrapperDto(
    @Json(name = "smart_segments") val segments: List<SmartSegmentDto>,
)
