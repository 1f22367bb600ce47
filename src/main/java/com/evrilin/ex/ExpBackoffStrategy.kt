/*
 * Computes retry delays growing 1.5-fold per attempt from startDuration, capped at maxDuration;
 * with 5000 and 25000, attempt 2 gives 11250.
 */
package com.evrilin.ex

import kotlin.math.min
import kotlin.math.pow

class ExpBackoffStrategy(
    private val startDuration: Long,
    private val maxDuration: Long
) : BackoffStrategy {
    override fun duration(attemptCount: Int): Long =
        min(maxDuration.toDouble(), startDuration * EXP_BASE.pow(attemptCount.toDouble())).toLong()

    companion object {
        private const val EXP_BASE = 1.5
    }
}
