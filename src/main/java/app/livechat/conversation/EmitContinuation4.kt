/*
 * This continuation resumes OwnerFlowCollector.emit. invokeSuspend keeps the result, sets the high
 * bit of label, and re-enters owner.emit with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.livechat.conversation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation4(
    val owner: OwnerFlowCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the high bit marks the call as a resumption
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
