/*
 * Maps a retry attempt number to a delay, implemented by the exponential, jittered and linear
 * strategies.
 */
package com.evrilin.util

interface BackoffStrategy {
    fun duration(attemptCount: Int): Long
}
