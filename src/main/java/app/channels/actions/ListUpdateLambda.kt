/*
 * A two-argument suspend lambda that stores a received list in a ChannelBaseViewModel. caseIndex
 * picks the target property: channels for 0, pendingChannels for any other value. invoke casts the
 * argument to a nullable list and makes a new instance through create with the same presenter and
 * case. It then runs invokeSuspend at once with a success result, so the assignment happens before
 * invoke returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channels.actions

import com.evrilin.ui.profile.channels.base.presentation.ChannelBaseViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ListUpdateLambda(
    @JvmField
    val presenter: ChannelBaseViewModel,
    completion: Continuation<Any?>?,
    // 0 stores the list as the channels, any other value as the pending channels
    @JvmField
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // The element type is left to the view model's properties
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                // A null list fails this cast to a non-null type and throws. throwOnFailure then
                // rethrows a failed result before the property is set, so either failure leaves
                // the view model unchanged.
                val list = this.list as List<Nothing>
                result.throwOnFailure()
                presenter.channels = list
                return Unit
            }
            else -> {
                val list = this.list as List<Nothing>
                result.throwOnFailure()
                presenter.pendingChannels = list
                return Unit
            }
        }
    }

    @JvmField
    var list: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (caseIndex) {
            0 -> {
                val lambda = ListUpdateLambda(presenter, completion as Continuation<Any?>, 0)
                lambda.list = value
                return lambda as Continuation<Unit>
            }
            else -> {
                // A nonzero caseIndex becomes 1 in the copy. For example, a lambda made with 5
                // yields a copy with 1, which still takes this branch.
                val lambda = ListUpdateLambda(presenter, completion as Continuation<Any?>, 1)
                lambda.list = value
                return lambda as Continuation<Unit>
            }
        }
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        // A value that is not a List throws ClassCastException here, while null passes on to
        // invokeSuspend.
        val list = value as List<*>?
        val completion = continuation as Continuation<*>
        when (caseIndex) {
            0 -> {
                val lambda = create(list, completion) as ListUpdateLambda
                lambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> {
                val lambda = create(list, completion) as ListUpdateLambda
                lambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }
}
