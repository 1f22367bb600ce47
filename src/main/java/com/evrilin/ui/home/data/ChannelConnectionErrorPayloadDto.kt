/*
 * Moshi-generated payload with an optional channel that stays null when the JSON omits it.
 */
package com.evrilin.ui.home.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelConnectionErrorPayloadDto(
    @Json(name = "channel") val channel: ConnectionErrorChannelDto? = null
)
