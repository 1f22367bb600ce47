/*
 * Load states: in progress, loaded with a message count and two limiters, or failed.
 */
package com.evrilin.domain.usecase

import com.evrilin.domain.entity.Limiter

sealed class LoadResult {
    object Loading : LoadResult()
    data class Data(val messageCount: Int, val limiter: Limiter, val backLimiter: Limiter) : LoadResult()
    data class Error(val ex: Throwable) : LoadResult()
}
