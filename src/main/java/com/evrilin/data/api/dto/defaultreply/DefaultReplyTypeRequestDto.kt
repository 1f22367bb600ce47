/*
 * Request body that sets the default reply type for the named channel.
 */
package com.evrilin.data.api.dto.defaultreply

import com.squareup.moshi.Json

data class DefaultReplyTypeRequestDto(
    @Json(name = "channel") val channel: String,
    @Json(name = "type") val type: String,
)
