/*
 * Carries a message's text, which may be null.
 */
package com.evrilin.data.api.dto.flow

import com.squareup.moshi.Json

data class FlowMessageContentTextDto(
    @Json(name = "text") val text: String?,
)
