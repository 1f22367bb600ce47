// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.automations.userinput

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.livechat.conversation.SwitchMappingCollector

/**
 * Continuation of [SwitchMappingCollector.emit]; re-enters it when resumed.
 */
class EmitContinuation(private val owner: SwitchMappingCollector, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var result : Result<Any?> = Result.success(null)

    /**
     * label records the suspension point inside emit, and invokeSuspend sets its sign bit.
     */
    var label : Int = 0

    /**
     * On resume, emit is re-entered with a null value, and the state it needs comes from the
     * stored result and the flagged label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption
        this.label = this.label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val emit = owner::emit as (Any?, Continuation<Any?>) -> Any?
        return emit(null, this)
    }
}
