package app.dispatch3

import app.flow.ops.FlowOperator

// Holds the resumed result and label for a suspended emit call.
class StateFlowEmitContinuation(
    val flow: FlowOperator,
) {
    var label: Int = 0

    var result: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the sign bit of label is set. The remaining bits are preserved.
        label = label or Int.MIN_VALUE
        return flow.emit(null)
    }
}
