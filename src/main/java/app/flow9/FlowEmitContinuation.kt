/*
 * Resumes a suspended emit on a FlowOperator. Each resume stores the incoming result, sets the
 * sign bit of label, and calls emit again with a null value and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow9

import app.flow.ops.FlowOperator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation(
    val flow: FlowOperator,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data
        this.label = this.label or Integer.MIN_VALUE
        return flow.emit(null, this)
    }
}
