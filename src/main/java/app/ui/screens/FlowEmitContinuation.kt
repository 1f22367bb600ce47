/*
 * Saves a suspended MappingFlowCollector emit call; on resume it stores the result, sets the
 * label's sign bit and re-enters emit with itself as the continuation.
 */
package app.ui.screens

import app.conversation.MappingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation(
    val flowOwner: MappingFlowCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(r: Result<Any?>): Any? {
        this.result = r
        // Marks the suspended emit as resumed before re-entering it
        labelBits = labelBits or Integer.MIN_VALUE
        return flowOwner.emit(null, this)
    }
}
