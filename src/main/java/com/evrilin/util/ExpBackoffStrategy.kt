/*
 * Grows the delay by a factor of 1.5 per attempt, starting from startDuration and capped at
 * maxDuration.
 */
package com.evrilin.util

import kotlin.math.min

class ExpBackoffStrategy(private val startDuration: Long, private val maxDuration: Long) : BackoffStrategy {

    override fun duration(attemptCount: Int): Long {
        // With start 5000 and max 25000, attempt 0 gives 5000 and attempt 2 gives 11250. At
        // attempt 4, 25312.5 is capped to 25000.
        return min(maxDuration.toDouble(), startDuration * Math.pow(EXP_BASE, attemptCount.toDouble())).toLong()
    }

    companion object {
        private const val EXP_BASE = 1.5
    }
}
