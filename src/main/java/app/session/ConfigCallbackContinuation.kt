/*
 * Resumes a suspended updateSettings call: invokeSuspend stores the incoming result, sets label's
 * sign bit and re-enters updateSettings with this object, whose savedState, guard and label carry
 * state across suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session

import kotlin.coroutines.jvm.internal.ContinuationImpl
import locking.Guard

class ConfigCallbackContinuation(
    val owner: SettingsFetcher,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedState: Any? = null
    var guard: Guard? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.updateSettings(this)
    }
}
