/*
 * Continuation object for a suspending call into `MappingFlowCollector.emit`: when resumed, it
 * stores the result and re-enters `emit` with itself.
 */
package app.ui.screens

import app.conversation.MappingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation2(
    val emitter: MappingFlowCollector,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var result: Result<Any?>? = null
    var stateLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the label as a resumption before `emit` sees this
        // continuation.
        stateLabel = stateLabel or Int.MIN_VALUE
        return emitter.emit(null, this)
    }
}
