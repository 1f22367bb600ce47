/*
 * Holds one message search hit, with its conversation read from the thread key and its text field
 * stored as textAsHtml.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class SearchMessageDto(
  @Json(name = "thread") val conversation: ConversationDto,
  @Json(name = "message_id") val id: Long,
  @Json(name = "timestamp") val ts: Long,
  @Json(name = "text") val textAsHtml: String,
  @Json(name = "type") val messageType: String,
)
