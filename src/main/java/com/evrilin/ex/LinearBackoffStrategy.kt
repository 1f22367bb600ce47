/*
 * Gives a constant retry delay: every attempt waits the same duration.
 */
package com.evrilin.ex

class LinearBackoffStrategy(
        private val duration: Long
) : BackoffStrategy {
    override fun duration(attemptCount: Int): Long = duration
}
