/*
 * Request body that Moshi serializes as subscriber_id plus a filter object; both keys are
 * required.
 */
package com.evrilin.ui.filter.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckThreadFilterRequestDto(
    @Json(name = "subscriber_id") val userId: String,
    @Json(name = "filter") val filter: FilterSpecDto,
)
