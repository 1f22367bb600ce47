/*
 * Moshi maps the snake_case JSON keys of one scheduled message onto these properties, with the ts_
 * timestamps kept as raw Long values and message_data read into the nested Data.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ScheduledMessageDto(
  @Json(name = "scheduled_message_id") val id: Long,
  @Json(name = "account_id") val accountId: String,
  @Json(name = "agent_id") val agentId: String,
  @Json(name = "subscriber_id") val subscriberId: String,
  @Json(name = "channel") val channel: String,
  @Json(name = "type") val type: String,
  @Json(name = "ts_scheduled") val scheduledTs: Long,
  @Json(name = "ts_created") val createdTs: Long,
  @Json(name = "ts_updated") val updatedTs: Long,
  @Json(name = "message_data") val data: Data,
) {
  /**
   * Data has its own type key, separate from the outer type.
   */
  class Data(
    @Json(name = "text") val text: String,
    @Json(name = "type") val type: String,
  )
}
