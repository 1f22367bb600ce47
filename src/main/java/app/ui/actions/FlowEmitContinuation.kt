/*
 * Continuation for a MappingCollector. Each time it resumes, it keeps the resumption result, sets
 * the top bit of label and re-enters collector.emit, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import app.flow9.MappingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation(
    @JvmField val collector: MappingCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * Stays a success of null until invokeSuspend replaces it with the actual outcome.
     */
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed for the collector's state machine.
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
