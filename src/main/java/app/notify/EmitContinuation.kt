/*
 * Holds the suspended state of MappingFlowCollector.emit: label keeps the resume point and value
 * the result it resumes with, and each resume calls emit again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notify

import app.conversation.MappingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for MappingFlowCollector.emit
class EmitContinuation(
    val collector: MappingFlowCollector,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var label = 0
    var value: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        value = result
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
