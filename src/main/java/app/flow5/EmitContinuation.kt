/*
 * Continuation for a suspending emit on ForwardingCollector. When resumed, it stores the result,
 * marks its label and calls emit again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow5

import collectors.ForwardingCollector

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation(
    @JvmField val collector: ForwardingCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    // result
    var result: Result<Any?> = Result.success(null)

    // label
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits of label, so label is negative when this
        // continuation is handed back to emit.
        label = label or Integer.MIN_VALUE

        // Re-enters the suspending emit with this continuation
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
