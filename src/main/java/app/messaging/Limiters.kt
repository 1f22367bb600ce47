/*
 * Pairs an earlier and a later Limiter as one data-class value.
 */
package app.messaging

public data class Limiters(val earlierLimiter: Limiter, val laterLimiter: Limiter)
