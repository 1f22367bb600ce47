/*
 * Moshi enum mapping the JSON string "instagram" to Instagram, with Unknown carrying the
 * DefaultOnUnknown annotation.
 */
package com.evrilin.ui.home.data

import com.evrilin.moshi.ex.unknown.DefaultOnUnknown
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
enum class ConnectionErrorChannelDto {
    @Json(name = "instagram") Instagram,
    @DefaultOnUnknown Unknown
}
