/*
 * Holds a label's fields plus pageId, which is written under the JSON key account_id; isEnabled
 * defaults to true and the optional fields to null.
 */
package com.evrilin.ui.livechat.common.data

import com.squareup.moshi.Json

data class ConversationLabelUpdateDto(
    @Json(name = "label_id")
    val labelId: Long,
    @Json(name = "emoji")
    val emoji: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "account_id")
    val pageId: Long,
    @Json(name = "is_available")
    val isAvailable: Boolean? = null,
    @Json(name = "is_enabled")
    val isEnabled: Boolean = true,
    @Json(name = "ai_intent")
    val aiIntent: ConversationLabelAiIntentDto? = null,
)
