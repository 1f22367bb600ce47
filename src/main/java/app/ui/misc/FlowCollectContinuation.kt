/*
 * Resumes a suspended MappingFlowCollector.emit. It stores the raw resumed value through Result's
 * internal value field, which is why visibility checks are suppressed. It then marks the label and
 * calls emit again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.misc

import app.conversation.MappingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectContinuation(private val collector: MappingFlowCollector, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the continuation as resumed before re-entering emit
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
