/*
 * Suspend mapping function that turns a (Page.Id, User.Id) pair into a DelegatingFlow over
 * UserSequencesLambda, keyed by a PageUserKey of both ids and backed by the captured UserSource.
 * create stores the pair on a new instance and invoke runs that instance's body directly, so the
 * flow returns without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile2

import app.fennoza.DelegatingFlow
import app.flow.ops.PageUserKey
import app.flow.ops.UserSequencesLambda
import app.flow.ops.UserSource
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class PairFlowLambda(
    val repository: UserSource,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    var pair: Pair<*, *>? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PairFlowLambda(repository, completion as Continuation<Any?>)
        // A value that is not a Pair fails this cast, so invokeSuspend only sees pairs.
        lambda.pair = value as Pair<*, *>
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as PairFlowLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val pair = pair!!
        val pageId = pair.first as Page.Id
        val userId = pair.second as User.Id
        // A pair with swapped element types throws ClassCastException at the casts above.
        val userKey = PageUserKey(pageId, userId)
        val flow = UserSequencesLambda(repository, userKey, null)
        return DelegatingFlow(flow)
    }
}
