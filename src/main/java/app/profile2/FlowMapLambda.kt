/*
 * Suspend mapping function that turns each DelegatingFlowSource it receives into a DelegatingFlow
 * built on UserTagSelectLambda with the captured ChannelSource. create copies source and caseIndex
 * into a new instance that keeps the value, and invoke runs that new instance's body at once, so
 * the result comes back without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile2

import app.fennoza.DelegatingFlow
import app.flow.ops.ChannelSource
import app.profiledata.DelegatingFlowSource
import app.flow.ops.UserTagSelectLambda
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class FlowMapLambda(
    val source: ChannelSource,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    var input: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FlowMapLambda(source, completion as Continuation<Any?>, caseIndex)
        lambda.input = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as FlowMapLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any other input type throws ClassCastException.
        val value = input as DelegatingFlowSource
        return when (caseIndex) {
            0 -> DelegatingFlow(UserTagSelectLambda(value, source, null))
            else -> DelegatingFlow(UserTagSelectLambda(value, source, null))
        }
    }
}
