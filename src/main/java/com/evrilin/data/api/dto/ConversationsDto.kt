/*
 * Moshi model that reads the JSON "thread" object into conversation.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ConversationsDto(
    @Json(name = "thread")
    val conversation: ConversationDto
)
