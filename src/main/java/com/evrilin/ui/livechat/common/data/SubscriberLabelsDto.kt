/*
 * Moshi response model holding a subscriber's labels, each with its selected state.
 */
package com.evrilin.ui.livechat.common.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriberLabelsDto(
    @Json(name = "labels") val labels: List<SelectableConversationLabelDto>
)
