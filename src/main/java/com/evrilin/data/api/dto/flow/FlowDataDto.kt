/*
 * Moshi model read from key _oid, with messages nullable and defaulting to null.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json

data class FlowDataDto(
    @Json(name = "_oid") val oid: String,
    @Json(name = "messages") val messages: List<FlowMessageDto>? = null,
)
