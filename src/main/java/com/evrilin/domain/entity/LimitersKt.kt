@file:JvmName("LimitersKt")

package com.evrilin.domain.entity

/**
 * Encapsulates logic of containment
 * of [Message.sortId] to value of limiter.
 */
fun Limiters.contain(
    message: Message
): Boolean = message.sortId >= (earlierLimiter.extract() ?: Long.MIN_VALUE)
        && message.sortId <= (laterLimiter.extract() ?: Long.MAX_VALUE)
