/*
 * Moshi body pairing a subscriber id with a field id, both required strings.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ClearCustomFieldRequestDto(
        @Json(name = "subscriber_id") val subscriberId: String,
        @Json(name = "field_id") val fieldId: String
)
