/*
 * Request body setting is_enabled for a channel.
 */
package com.evrilin.data.api.dto.starters

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen generates a dedicated adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class ConversationStarterSwitchRequestDto(
    @Json(name = "channel") val channel: String,
    @Json(name = "is_enabled") val isEnabled: Boolean
)
