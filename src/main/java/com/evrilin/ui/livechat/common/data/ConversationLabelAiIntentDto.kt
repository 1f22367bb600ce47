package com.evrilin.ui.livechat.common.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Maps the ai_intent strings hot_lead, partnership and unknown to constants, with Unknown carrying
 * the DefaultOnUnknown marker.
 */
@JsonClass(generateAdapter = false)
enum class ConversationLabelAiIntentDto {
    @Json(name = "hot_lead") HotLead,
    @Json(name = "partnership") Partnership,
    @Json(name = "unknown") @DefaultOnUnknown Unknown,
}
