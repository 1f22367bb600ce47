/*
 * Resumes a suspended fetchWithRetry call: invokeSuspend records the result, sets label's sign bit
 * and calls fetchWithRetry again with this object, which keeps the remote in savedRemote between
 * resumptions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RetryContinuation(
    val owner: SettingsRemote,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedRemote: SettingsRemote? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.fetchWithRetry(this)
    }
}
