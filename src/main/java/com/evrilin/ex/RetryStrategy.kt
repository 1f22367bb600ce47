/*
 * Quadratic retry delay: base 100 gives 100, 400 and 900 for attempts 1, 2 and 3.
 */
package com.evrilin.ex

class RetryStrategy(
    private val baseDuration: Long
) : BackoffStrategy {
    override fun duration(attemptCount: Int): Long =
        baseDuration * attemptCount * attemptCount
}
