package com.evrilin.ui.livechat.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the labels array; its generated adapter rejects a missing or null list.
 */
@JsonClass(generateAdapter = true)
data class ConversationLabelsWrapperDto(
    @Json(name = "labels")
    val labels: List<ConversationLabelDto>,
)
