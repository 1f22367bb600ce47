package app.dispatch3

import app.flow.ops.FlowOperator

// Holds the resumed result and label for a suspended emit call.
class CollectorEmitContinuation(
    val flow: FlowOperator,
) {
    var label: Int = 0

    var result: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Int.MIN_VALUE contributes just the top bit, so the existing label bits survive.
        label = label or Int.MIN_VALUE
        return flow.emit(null)
    }
}
