/*
 * Adds random jitter to the exponential delay. Below the cap, a uniform value in the range from 0
 * up to that delay is returned. At the cap, maxDuration itself is returned.
 */
package com.evrilin.util

import java.util.Random

class ExpBackoffWithJitterStrategy(
    startDuration: Long = 5 * 1000,
    private val maxDuration: Long = 25 * 1000,
    private val random: Random = Random()
) : BackoffStrategy {

    private val expBackoffStrategy = ExpBackoffStrategy(startDuration, maxDuration)

    override fun duration(attemptCount: Int): Long {
        val duration = expBackoffStrategy.duration(attemptCount)
        // With the defaults, attempt 1 gives 7500, so a value from 0 to 7499 is returned; attempt
        // 4 is capped and returns exactly 25000.
        return if (duration != maxDuration) random.nextInt(duration.toInt()).toLong() else duration
    }
}
