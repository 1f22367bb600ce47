/*
 * Maps a retry attempt count to a delay; fun interface allows lambdas.
 */
package com.evrilin.ex

fun interface BackoffStrategy {
    fun duration(attemptCount: Int): Long
}
