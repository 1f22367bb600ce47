/*
 * One page of conversations read from "threads", with an optional limiter defaulting to null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class ConversationChunkDto(
    @Json(name = "threads")
    val conversations: List<ConversationDto>,

    @Json(name = "limiter")
    val limiter: Long? = null
)
