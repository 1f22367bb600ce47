/*
 * Reads the scheduled messages held under the list key into messages.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ScheduledMessagesResponseDto(
  @Json(name = "list") val messages: List<ScheduledMessageDto>,
)
