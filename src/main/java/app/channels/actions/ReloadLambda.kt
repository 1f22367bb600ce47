/*
 * A two-argument suspend lambda that asks a ChannelBaseViewModel to emit its channels and ignores
 * the value it receives. Both caseIndex branches do the same work; the index is only carried into
 * copies made by create. invoke casts the argument to a nullable list, builds a fresh instance and
 * runs its body at once with a success result. emitChannels is therefore called before invoke
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channels.actions

import com.evrilin.ui.profile.channels.base.presentation.ChannelBaseViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ReloadLambda(
    @JvmField
    val presenter: ChannelBaseViewModel,
    completion: Continuation<Any?>?,
    @JvmField
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                // A failed result is rethrown here, so emitChannels is not called.
                result.throwOnFailure()
                presenter.emitChannels()
                return Unit
            }
            else -> {
                result.throwOnFailure()
                presenter.emitChannels()
                return Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                // The received value is dropped because the body never reads it.
                return ReloadLambda(presenter, completion as Continuation<Any?>, 0) as Continuation<Unit>
            }
            else -> {
                // Any nonzero index is stored as 1 in the copy.
                return ReloadLambda(presenter, completion as Continuation<Any?>, 1) as Continuation<Unit>
            }
        }
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        // A non-list argument throws ClassCastException here, even though the list is then
        // discarded.
        val list = value as List<*>?
        val completion = continuation as Continuation<*>
        when (caseIndex) {
            0 -> {
                val lambda = create(list, completion) as ReloadLambda
                lambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> {
                val lambda = create(list, completion) as ReloadLambda
                lambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }
}
