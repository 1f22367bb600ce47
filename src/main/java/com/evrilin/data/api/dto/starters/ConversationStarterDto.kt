/*
 * Maps one conversation starter's JSON object, keyed icebreaker_id, caption, flow_ns and
 * triggered, onto Kotlin properties.
 */
package com.evrilin.data.api.dto.starters

import com.squareup.moshi.Json

data class ConversationStarterDto(
    @Json(name = "icebreaker_id") val id: Long,
    @Json(name = "caption") val caption: String,
    @Json(name = "flow_ns") val flowNs: String,
    @Json(name = "triggered") val triggered: Long
)
