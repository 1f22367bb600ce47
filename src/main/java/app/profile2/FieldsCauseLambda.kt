/*
 * Suspend function that joins loaded profile fields and a BotTimeZone into a UserFieldsCombined
 * whose edit cause is a single cause for the view model's user. invoke builds a fresh instance per
 * call, stores both arguments on it and runs the body straight away without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile2

import app.flow.ops.DataLoaded
import app.profilefields.UserFieldsCombined
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3

internal class FieldsCauseLambda(
    val viewModel: UserProfileViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Continuation<Any?>, Any?> {

    var fields: DataLoaded? = null
    var cause: BotTimeZone? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>): Any? {
        val lambda = FieldsCauseLambda(viewModel, p3)
        // A first argument that is not DataLoaded, or a second that is not BotTimeZone, throws
        // ClassCastException here.
        lambda.fields = p1 as DataLoaded
        lambda.cause = p2 as BotTimeZone
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return UserFieldsCombined(
            fields!!.value.fields,
            cause!!,
            EditCufCause.Single(viewModel.userId)
        )
    }
}
