/*
 * Forwards values downstream only once the shared counter has reached the limit, so the first
 * limit emissions are swallowed.
 */
package app.flow8

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class TakeCollector(
    private val counter: Ref.IntRef,
    private val limit: Int,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(
        value: Any?
    ) {
        // With limit 2 and the counter at 0, the first two values only raise the counter and the
        // third is emitted.
        if (counter.element >= limit) {
            downstream.emit(value)
        } else {
            counter.element += 1
        }
    }
}
