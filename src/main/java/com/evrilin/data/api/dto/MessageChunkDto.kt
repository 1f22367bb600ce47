/*
 * Holds a message list with optional limiter and later_limiter values that default to null.
 */
package com.evrilin.data.api.dto

import com.squareup.moshi.Json

data class MessageChunkDto(
    @Json(name = "messages") val messages: List<MessageDto>,
    @Json(name = "limiter") val limiter: Long? = null,
    @Json(name = "later_limiter") val laterLimiter: Long? = null,
)
