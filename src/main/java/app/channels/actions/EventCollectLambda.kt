/*
 * A two-argument suspend lambda bound to a ChannelBaseViewModel that receives a User value and
 * only casts it. invoke makes a fresh copy through create, which stores the value, then runs its
 * body at once with a success result. The call therefore finishes without suspending and returns
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channels.actions

import app.messaging.User
import com.evrilin.ui.profile.channels.base.presentation.ChannelBaseViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class EventCollectLambda(
    @JvmField
    val presenter: ChannelBaseViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The bare cast still runs, so a value that is neither a User nor null throws
        // ClassCastException.
        value as User?
        result.throwOnFailure()
        return Unit
    }

    @JvmField
    var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = EventCollectLambda(presenter = presenter, completion = completion as Continuation<Any?>)
        lambda.value = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: Any?, continuation: Any?): Any? {
        // Each call works on a new instance, so the value field of this object is never
        // overwritten.
        val lambda = create(value as User?, continuation as Continuation<*>) as EventCollectLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }
}
