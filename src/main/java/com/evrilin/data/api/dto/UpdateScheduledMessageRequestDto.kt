/*
 * Request body for editing a scheduled message; Moshi writes each property under the JSON key
 * named in its @Json annotation.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class UpdateScheduledMessageRequestDto(
    @Json(name = "subscriber_id") val userId: String,
    @Json(name = "scheduled_message_id") val messageId: Long,
    @Json(name = "channel") val channel: String,
    @Json(name = "text") val text: String,
    @Json(name = "ts_scheduled") val tsScheduled: Long,
    @Json(name = "type") val type: String
)
