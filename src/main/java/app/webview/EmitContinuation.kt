/*
 * Holds TransformingFlowCollector.emit's suspended state between resumptions: the value it resumed
 * with, its step label, and the flow and index it saved.
 */
package app.webview

import app.compose.TransformingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of TransformingFlowCollector.emit.
class EmitContinuation(
    val collector: TransformingFlowCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var flow: kotlinx.coroutines.flow.FlowCollector? = null
    var index: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks the label as a resumption, so emit carries on from the saved
        // step.
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
