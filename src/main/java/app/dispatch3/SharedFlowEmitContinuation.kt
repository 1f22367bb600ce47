package app.dispatch3

import app.flow.ops.FlowOperator

// Holds the resumed result and label for a suspended emit call.
class SharedFlowEmitContinuation(
    val flow: FlowOperator,
) {
    var label: Int = 0

    var result: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets the sign bit and leaves the lower label bits unchanged.
        label = label or Int.MIN_VALUE
        return flow.emit(null)
    }
}
