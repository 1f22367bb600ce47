/*
 * Suspend callback that takes a Pair whose first element is a Page.Id and hands that id to the
 * view model's selectedPageId holder. invoke builds a fresh instance holding the pair and runs its
 * body without suspending, returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile2

import com.evrilin.domain.entity.Page
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import kotlin.Pair
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class PageSelectLambda(
    val viewModel: UserProfileViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Pair<*, *>, Continuation<Any?>, Any?> {

    var pair: Pair<*, *>? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = PageSelectLambda(viewModel, completion as Continuation<Any?>)
        lambda.pair = value as Pair<*, *>
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Pair<*, *>, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as PageSelectLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The second element is ignored; a first element that is not a Page.Id throws
        // ClassCastException.
        val pageId = pair!!.first as Page.Id
        viewModel.selectedPageId.l(pageId)
        return Unit
    }
}
