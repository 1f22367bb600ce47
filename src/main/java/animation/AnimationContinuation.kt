/*
 * Keeps the locals of a suspended AnimateHelper.animate call; the suppressed checks let it extend
 * Kotlin's internal ContinuationImpl, whose resumption calls invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// Holds the state of a suspended AnimateHelper.animate call between resumptions.
internal class AnimationContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var animationState: AnimationState? = null
    var animation: Animation? = null
    var onFrame: Function1<AnimationState?, Unit>? = null
    var resultRef: Ref.ObjectRef<AnimationResult?>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is set on label before re-entering animate with null and zero arguments, so
        // these fields carry the real state.
        label = label or Int.MIN_VALUE
        return AnimateHelper.animate(null, null, 0L, null, this)
    }
}
