/*
 * Resumption object for TransformingCollector.emit: it stores the outcome and calls emit again
 * with itself.
 */
package app.cache2

import app.screens.TransformingCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes the collector's emit after a suspension.
class FlowCollectContinuation(
    private val flow: TransformingCollector<Any?, Any?>,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets only the sign bit, so the lower bits holding the state stay unchanged.
        label = label or Int.MIN_VALUE
        return flow.emit(null, this as Continuation<Any?>)
    }
}
