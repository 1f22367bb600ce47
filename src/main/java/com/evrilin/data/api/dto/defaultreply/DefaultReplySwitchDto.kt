/*
 * Request body that switches default replies on or off for a channel, with enabled serialized as
 * is_enabled.
 */
package com.evrilin.data.api.dto.defaultreply

import com.squareup.moshi.Json

data class DefaultReplySwitchDto(
    @Json(name = "channel") val channel: String,
    @Json(name = "is_enabled") val enabled: Boolean
)
