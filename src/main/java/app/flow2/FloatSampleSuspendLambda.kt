/*
 * A two-argument suspend lambda that reads inputChannel's axis value at nanotime. It passes that
 * value, and a ProgressLambda built over floatRef, the channel and the FlingTarget scope, to
 * z.e1_2.c. create copies the captures into a fresh instance that holds the scope, and invoke
 * starts that copy. The label field separates the first run (0) from a resume after the call
 * suspended (1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class FloatSampleSuspendLambda(
    @JvmField val inputChannel: InputChannel?,
    @JvmField val nanotime: Long,
    @JvmField val floatRef: Ref.FloatRef?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val nanotime = this.nanotime
        val floatRef = this.floatRef
        val lambda = FloatSampleSuspendLambda(inputChannel, nanotime, floatRef, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument is cast to FlingTarget, so a value of another type fails here rather
        // than later in the body.
        return (create(p1 as FlingTarget?, p2 as Continuation<*>) as FloatSampleSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 reaches this branch, which calls com.braze.j2_2.b
                // with a message and returns null instead of Unit.
                com.braze.j2_2.b("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = this.scope as FlingTarget?
            val nanotime = this.nanotime
            val inputChannel = this.inputChannel
            // inputChannel must be non-null here, or the body throws before label changes.
            val yDiff: Float = inputChannel!!.axisValue(nanotime)
            val progress = ProgressLambda(floatRef, inputChannel, scope)
            // label is set before the call so that a resume after suspension takes the label 1
            // branch, which only rethrows a failure and returns Unit.
            this.label = 1
            val outcome = z.e1_2.c(yDiff, null, progress, this, 12)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
