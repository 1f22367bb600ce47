/*
 * Wraps a ValueCollector so that values emitted into it reach upstream as pairs of ContentBase and
 * timestamp.
 */
package app.automation

import app.messaging.ContentBase
import app.automation.flow.PageTimestampRequest
import streams.ValueCollector

/**
 * Pairs every received value with the clock's timestamp and passes the pair on.
 */
class TimestampedFlow(
    val upstream: ValueCollector,
    val clock: PageTimestampRequest,
    val kind: Int,
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        // Both branches cast value to ContentBase, which fails on null or any other type. Each
        // reads clock.timestamp anew at every emit, so a pair carries the time of its emission.
        when (kind) {
            0 -> {
                val contentBase = value as ContentBase
                val ts = clock.timestamp
                upstream.emit(Pair(contentBase, ts))
            }
            else -> {
                val contentBase = value as ContentBase
                val ts = clock.timestamp
                upstream.emit(Pair(contentBase, ts))
            }
        }
    }
}
