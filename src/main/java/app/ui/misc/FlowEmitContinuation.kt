/*
 * Resumes emit on a MappingFlowCollector. It reads Result's internal value field, which needs the
 * suppressed visibility checks, keeps that value and the marked label for emit to read, and
 * re-enters emit with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.misc

import app.conversation.MappingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation(private val collector: MappingFlowCollector, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the continuation as resumed before re-entering emit
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
