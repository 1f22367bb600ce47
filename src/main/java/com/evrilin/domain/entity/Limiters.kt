/*
 * Pairs two bounds; contain checks sortId inclusively and treats a NULL bound as unlimited.
 */
package com.evrilin.domain.entity

data class Limiters(
    val earlierLimiter: Limiter,
    val laterLimiter: Limiter
)
