/*
 * Moshi body pairing a subscriber id with a field string, both non-null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ClearSystemFieldRequestDto(
        @Json(name = "subscriber_id") val subscriberId: String,
        @Json(name = "field") val field: String
)
