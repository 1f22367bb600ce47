/*
 * Delays each emit so values reach downstream at least intervalMillis apart, timing from the end
 * of the previous emit through the shared lastEmitTime.
 */
package app.flow10

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ThrottledCollector(
    private val lastEmitTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val now = System.currentTimeMillis()
        val elapsed = now - lastEmitTime.element

        if (elapsed < intervalMillis) {
            // With a 500 ms interval and 200 ms elapsed, this waits 300 ms.
            delay(intervalMillis - elapsed)
        }

        lastEmitTime.element = System.currentTimeMillis()
        downstream.emit(value)
        lastEmitTime.element = System.currentTimeMillis()
    }
}
