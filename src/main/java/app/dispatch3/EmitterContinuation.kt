package app.dispatch3

import app.flow.ops.FlowOperator

// Holds the resumed result and label for a suspended emit call.
class EmitterContinuation(
    val flow: FlowOperator,
) {
    var label: Int = 0

    var result: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit here keeps the other label bits intact before emit runs.
        label = label or Int.MIN_VALUE
        return flow.emit(null)
    }
}
