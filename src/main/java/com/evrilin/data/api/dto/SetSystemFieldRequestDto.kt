/*
 * Request body that sets a system field, named by string rather than by id, for one subscriber.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SetSystemFieldRequestDto(
    @Json(name = "subscriber_id") val subscriberId: String,
    @Json(name = "field") val field: String,
    @Json(name = "value") val value: String,
)
