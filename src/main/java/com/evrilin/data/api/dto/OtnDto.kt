package com.evrilin.data.api.dto

import com.squareup.moshi.Json

/**
 * One entry of the otn_reasons array: a one-time-notification topic of the subscriber and how many
 * notification tokens are left for it (read by OtnRepository into an OtnBo).
 */
data class OtnDto(
    @Json(name = "id") val id: String,
    @Json(name = "caption") val caption: String,
    @Json(name = "tokens_count") val tokensCount: Int
)
