/*
 * Moshi mapping for the bot_timezone object, which may be absent; it holds a caption, offset text
 * and offset in seconds.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class BotTimeZoneDto(
        @Json(name = "bot_timezone") val content: Content?
) {

    data class Content(
            @Json(name = "caption") val caption: String,
            @Json(name = "offset") val offset: String,
            @Json(name = "offset_seconds") val offsetSeconds: Long
    )
}
