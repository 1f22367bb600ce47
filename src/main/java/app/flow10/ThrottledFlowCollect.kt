/*
 * Collects source through a ThrottledCollector so that collector gets values at least
 * intervalMillis apart.
 */
package app.flow10

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow

class ThrottledFlowCollect(
    private val source: Flow<Any?>,
    private val intervalMillis: Long
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // A fresh LongRef starts at 0, so the first value passes without waiting.
        val lastEmitTime = Ref.LongRef()
        source.collect(ThrottledCollector(lastEmitTime, intervalMillis, collector))
    }
}
