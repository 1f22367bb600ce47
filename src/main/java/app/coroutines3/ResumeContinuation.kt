/*
 * Continuation that, on each resume, stores the Result in its own field and re-enters
 * TaskRunner.run with the owner and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines3

internal class ResumeContinuation(
    private val owner: TaskRunner,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    lateinit var pending: TaskRunner
    var index: Int = 0
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets bit 31 and keeps the lower bits, so flags turns negative.
        flags = flags or Integer.MIN_VALUE
        return TaskRunner.run(owner, this)
    }
}
