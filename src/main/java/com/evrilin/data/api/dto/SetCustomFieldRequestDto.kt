/*
 * Request body that sets one custom field, by id, to a string value for one subscriber.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SetCustomFieldRequestDto(
    @Json(name = "subscriber_id") val subscriberId: String,
    @Json(name = "field_id") val fieldId: String,
    @Json(name = "value") val value: String,
)
