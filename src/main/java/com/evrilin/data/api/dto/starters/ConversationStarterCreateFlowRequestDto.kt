/*
 * Request body with a caption and channel, sent under the key icebreaker_caption.
 */
package com.evrilin.data.api.dto.starters

import com.squareup.moshi.Json

data class ConversationStarterCreateFlowRequestDto(
    @Json(name = "icebreaker_caption") val caption: String,
    @Json(name = "channel") val channel: String
)
