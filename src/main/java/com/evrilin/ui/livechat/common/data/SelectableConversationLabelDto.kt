/*
 * Moshi model pairing a conversation label with its selected flag, decoded from keys label and
 * state.
 */
package com.evrilin.ui.livechat.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectableConversationLabelDto(
    @Json(name = "label") val label: ConversationLabelDto,
    @Json(name = "state") val selectedState: Boolean
)
