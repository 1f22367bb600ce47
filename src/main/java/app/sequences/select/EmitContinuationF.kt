/*
 * Keeps the resume result and state label of a suspended FlowOperator.emit call; on resume it
 * stores the result, flags the label and calls owner.emit again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sequences.select

import app.flow.ops.FlowOperator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Holds the state of a suspended [FlowOperator.emit] call and resumes it. */
class EmitContinuationF(val owner: FlowOperator, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORs in the sign bit and keeps the lower bits of label unchanged, so emit gets the
        // flagged label back on re-entry.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
