/*
 * Moshi-generated model of a conversation label with id, emoji and name; an absent is_enabled
 * decodes as true, while is_available and ai_intent default to null.
 */
package com.evrilin.ui.livechat.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationLabelDto(
    @Json(name = "label_id")
    val id: Long,
    @Json(name = "emoji")
    val emoji: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "is_available")
    val isAvailable: Boolean? = null,
    @Json(name = "is_enabled")
    val isEnabled: Boolean = true,
    @Json(name = "ai_intent")
    val aiIntent: ConversationLabelAiIntentDto? = null,
)
