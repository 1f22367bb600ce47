/*
 * Holds the resume state for a suspended ProfileItemsEmitter.emit call. On resume it records the
 * result, sets the sign bit of state and calls emit again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channels.actions

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation(@JvmField
                                val owner: ProfileItemsEmitter, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null
    @JvmField
    var state = 0
    public override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o.value
        // The sign bit marks the call as resumed
        state = state or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
