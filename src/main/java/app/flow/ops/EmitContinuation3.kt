/*
 * Resumes a suspended FlowOperator.emit call: invokeSuspend saves the incoming result, flags
 * label, then calls owner.emit again with a null value and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.ops

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation3(
    private val owner: FlowOperator,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so label's lower bits are left as they
        // were.
        label = label or Integer.MIN_VALUE
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
