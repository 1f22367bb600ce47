package com.evrilin.domain.usecase

import com.evrilin.domain.entity.Limiter

/**
 * One loaded chunk of a conversation's messages: how many came, and the limiters to load the
 * next chunk forward and backward from.
 */
data class MessagesChunkBo(
    val messageCount: Int,
    val limiter: Limiter,
    val backLimiter: Limiter,
)
