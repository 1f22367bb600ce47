/*
 * Pairs a message count with two limiters as a LimitState, printed under the name Data.
 */
package app.send

import app.messaging.Limiter

internal data class RateLimitConfig(
  val messageCount: Int,
  val limiter: Limiter,
  val backLimiter: Limiter,
) : LimitState() {
  override fun toString(): String =
    "Data(messageCount=$messageCount, limiter=$limiter, backLimiter=$backLimiter)"
}
