/*
 * Suspend function that loads a tag flow for a Page.Id through TagFlowLoader.fetchTagFlow, using
 * label as a two-step state: step 0 starts the call, and step 1 hands back its result after the
 * loader suspended and later resumed this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile2

import app.flow.ops.TagFlowLoader
import com.evrilin.domain.entity.Page
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class PageIdSuspendLambda(
    val source: TagFlowLoader,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    var label: Int = 0
    var pageId: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PageIdSuspendLambda(source, completion as Continuation<Any?>)
        lambda.pageId = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as PageIdSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                val pageId = this.pageId as Page.Id
                // Clears the field before the call so this continuation no longer holds the id
                // while suspended.
                this.pageId = null
                label = 1
                // Calls the loader with this lambda as its continuation, so a later resume comes back with label 1.
                val load: suspend Page.Id.() -> Any? = source::fetchTagFlow
                // Returns the loader's value directly if it finished without suspending; otherwise
                // returns COROUTINE_SUSPENDED and the value arrives later through branch 1.
                return load.startCoroutineUninterceptedOrReturn(pageId, this)
            }
            // getOrThrow rethrows a failure the loader resumed with.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
