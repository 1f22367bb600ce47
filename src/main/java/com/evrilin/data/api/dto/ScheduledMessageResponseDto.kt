/*
 * Wraps one scheduled message found under the scheduled_message key.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ScheduledMessageResponseDto(
  @Json(name = "scheduled_message") val message: ScheduledMessageDto,
)
