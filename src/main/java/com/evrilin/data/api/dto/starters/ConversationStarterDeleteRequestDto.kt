/*
 * Request body naming a conversation starter by icebreaker_id and its channel.
 */
package com.evrilin.data.api.dto.starters

import com.squareup.moshi.Json

data class ConversationStarterDeleteRequestDto(
    @Json(name = "icebreaker_id") val id: Long,
    @Json(name = "channel") val channel: String
)
