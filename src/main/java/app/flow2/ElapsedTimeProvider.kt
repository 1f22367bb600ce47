/*
 * Answers range queries from a FlowOwner and returns zero whenever active is false, so toggling
 * active turns both queries off without touching the source.
 */
package app.flow2

import app.units.ConnectAccountId
import source.SourceDefaults

internal class ElapsedTimeProvider(val source: FlowOwner, var active: Boolean) : SourceDefaults {

    override suspend fun fetchRange(from: Long, to: Long): ConnectAccountId {
        val syncState = if (!active) {
            ConnectAccountId(0L)
        } else {
            // A busy source is not asked, and its grant counts as 0L, so the result is the
            // difference of to and zero.
            val grant = if (source.isBusy) 0L else source.request(to).value
            val dur = ConnectAccountId.difference(to, grant)
            ConnectAccountId(dur)
        }
        return syncState
    }

    override fun sumRange(startMs: Int, endMs: Long, minGapDuration: Long): Long {
        val async = if (!active || source.delegate.isBlocked()) {
            0L
        } else {
            // minGapDuration is converted inward, reversed, transformed by the delegate, reversed
            // back and converted outward.
            source.toOuter(source.reverse(source.delegate.transform(source.reverse(source.toInner(minGapDuration)))))
        }
        return async
    }
}
