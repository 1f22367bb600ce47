/*
 * Keeps the suspension state of AppUtils.useSuspending: the resume result, the label, and slots
 * typed for a Destination and a NetworkResponseBody. On resume it stores the result, sets the
 * label's sign bit while keeping its lower bits, and calls useSuspending again with null and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signin2

import app.collections2.AppUtils
import app.navigation.Destination
import coil3.network.NetworkResponseBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Holds the state of a suspended [AppUtils.useSuspending] call and resumes it. */
class SyncContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var target: Destination? = null
    var source: NetworkResponseBody? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return AppUtils.useSuspending(null, this)
    }
}
