/*
 * Two-argument suspend lambda that calls TaskRunner.run for its owner once and finishes with Unit.
 * invoke builds a fresh instance and starts it. label 0 is the first pass, and label 1 is the pass
 * after a suspended run resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines3

internal class ResumeLambda(
    private val owner: TaskRunner,
    completion: kotlin.coroutines.Continuation<Any?>,
    private val kind: Int,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    var label: Int = 0

    /**
     * The value is ignored here. Any kind other than 0 becomes 1 in the copy.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> = when (kind) {
        0 -> ResumeLambda(owner, completion as kotlin.coroutines.Continuation<Any?>, 0)
        else -> ResumeLambda(owner, completion as kotlin.coroutines.Continuation<Any?>, 1)
    }

    /**
     * A fresh copy starts with label 0. The cast throws ClassCastException unless p1 is an
     * ee0.b0_2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1 as ee0.b0_2, p2 as kotlin.coroutines.Continuation<Unit>) as ResumeLambda).invokeSuspend(Result.success(Unit))
        else -> (create(p1 as ee0.b0_2, p2 as kotlin.coroutines.Continuation<Unit>) as ResumeLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    // label must change before the run, so a later resume lands in branch 1
                    // instead of running again.
                    label = 1
                    val outcome = TaskRunner.run(owner, this)
                    // The suspension marker goes back to the caller, and the resume arrives later
                    // through this continuation.
                    if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                        return outcome
                    }
                }
                // Resumed after the run suspended.
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            else -> when (label) {
                0 -> {
                    result.getOrThrow()
                    label = 1
                    val outcome = TaskRunner.run(owner, this)
                    if (outcome === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                        return outcome
                    }
                }
                // Resumed after the run suspended.
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Reached after a run that did not suspend, or after the resumed pass. The run's own
        // return value is dropped.
        return Unit
    }
}
