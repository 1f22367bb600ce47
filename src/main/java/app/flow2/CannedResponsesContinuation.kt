/*
 * Saves the resumed result and a flagged label, then calls IDs.collect again with this object, so
 * collect can continue from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class CannedResponsesContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {

    @JvmField var objectRef: Ref.ObjectRef<*>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the label so collect can tell it is being re-entered with this
        // existing object.
        this.label = this.label or Integer.MIN_VALUE
        return IDs.collect(null, null, this)
    }
}
