/*
 * Unwraps a single conversation sent under the "thread" JSON key.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ConversationWrapperDto(
    @Json(name = "thread")
    val conversation: ConversationDto
)
