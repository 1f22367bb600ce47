/*
 * Returns the same fixed delay for every attempt, ignoring attemptCount.
 */
package com.evrilin.util

class LinearBackoffStrategy(private val duration: Long) : BackoffStrategy {

    override fun duration(attemptCount: Int): Long {
        return duration
    }
}
