/*
 * Moshi-parsed response for a default reply: success fills data with the flow, enabled flag, type
 * and story-reply setting, failure fills error with a title, and both default to null, so callers
 * check which arrived.
 */
package com.evrilin.data.api.dto.defaultreply

import com.evrilin.data.api.dto.flow.FlowDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultReplyDto(
    @Json(name = "data") val data: Data? = null,
    @Json(name = "error") val error: Error? = null
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "flow") val flow: FlowDto,
        @Json(name = "enabled") val enabled: Boolean,
        @Json(name = "type") val type: String,
        @Json(name = "skipStoryReplies") val skipStoryReplies: Boolean = false,
        val rawContentsJson: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Error(@Json(name = "title") val title: String)
}
