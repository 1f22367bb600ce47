/*
 * Request body that schedules a message; Moshi writes userId under the JSON key subscriber_id.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class CreateScheduledMessageRequestDto(
    @Json(name = "channel") val channel: String,
    @Json(name = "text") val text: String,
    @Json(name = "ts_scheduled") val tsScheduled: Long,
    @Json(name = "type") val type: String,
    @Json(name = "subscriber_id") val userId: String
)
