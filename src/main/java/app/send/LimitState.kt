package app.send

/** Send-rate limit state of a conversation (RateLimitConfig: message count and limiters). */
internal abstract class LimitState
