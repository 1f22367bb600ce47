/*
 * Pairs a list of messages with a back and a front Limiter.
 */
package com.evrilin.domain.entity

data class MessageChunk(
    val messages: List<Message>,
    val backLimiter: Limiter,
    val frontLimiter: Limiter,
)
