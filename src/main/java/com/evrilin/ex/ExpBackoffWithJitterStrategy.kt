/*
 * Adds jitter to the capped exponential delay, returning the cap unchanged once reached.
 */
package com.evrilin.ex

import java.util.Random

class ExpBackoffWithJitterStrategy(
    startDuration: Long = 5000L,
    private val maxDuration: Long = 25000L,
    private val random: Random = Random()
) : BackoffStrategy {
    private val expBackoffStrategy = ExpBackoffStrategy(startDuration, maxDuration)

    override fun duration(attemptCount: Int): Long {
        val d = expBackoffStrategy.duration(attemptCount)
        // Below the cap a uniform value in [0, d) is drawn; with defaults, attempt 4 hits exactly
        // 25000.
        return if (d == maxDuration)
            d
        else
            random.nextInt(d.toInt()).toLong()
    }
}
