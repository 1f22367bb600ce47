/*
 * Request body deleting one scheduled message, identified by subscriber id and message id.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class DeleteScheduledMessageRequestDto(
    @Json(name = "subscriber_id") val subscriberId: String,
    @Json(name = "scheduled_message_id") val messageId: String
)
