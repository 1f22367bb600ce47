/*
 * Request body for creating or updating a conversation starter; Moshi writes each property under
 * its annotated key, and id may be null.
 */
package com.evrilin.data.api.dto.starters

import com.squareup.moshi.Json

data class CreateOrUpdateConversationStarterRequestDto(
    @Json(name = "icebreaker_id")
    val id: Long?,
    @Json(name = "caption")
    val caption: String,
    @Json(name = "flow_ns")
    val flowNs: String,
    @Json(name = "channel")
    val channel: String
)
