/*
 * Suspendable three-argument press handler. invoke builds a fresh copy bound to the same node and
 * mode, stores the first argument and the time taken from the second, then runs the body. The body
 * acts only when the node's u flag is set; when q is also non-null, it hands an e_2 built from
 * those values to ee0.c0_2.c and suspends if that call does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package a0

import com.braze.j2_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class d0_2(
    @JvmField val n: i_2,
    continuation: Continuation<Any?>?,
    @JvmField val j: Int,
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume label: 0 before the first run, 1 once the call below has been started.
     */
    @JvmField var k: Int = 0
    @JvmField var l: c0.m1_2? = null
    @JvmField var m: Long = 0L

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val flowObj = p1 as c0.m1_2
        val timedValue = p2 as t1.b_2
        val obtainedTime = timedValue.a
        val continuation = p3 as Continuation<Any?>
        // j picks the cast applied to n, so a mode-0 instance must wrap an e0_2 and a mode-1
        // instance a k0_2.
        val newCont = if (j == 0) {
            d0_2(n as e0_2, continuation, 0)
        } else {
            d0_2(n as k0_2, continuation, 1)
        }
        newCont.l = flowObj
        newCont.m = obtainedTime
        return newCont.invokeSuspend(Unit)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val label = this.k
        var result: Any? = Unit
        if (label != 0) {
            if (label == 1) {
                Result<Any?>(p0).throwOnFailure()
            } else {
                j2_2.b("call to 'resume' before 'invoke' with coroutine")
                result = null
            }
        } else {
            Result<Any?>(p0).throwOnFailure()
            val scope = this.l
            val position = this.m
            val node: i_2 = if (j == 0) n as e0_2 else n as k0_2
            if (node.u) {
                // The label moves to 1 before the call, so a resume after suspension lands in the
                // branch that only rethrows a failure and returns Unit.
                this.k = 1
                val interactionSource = node.q
                // Handle the press only when there is an interaction source to report to
                if (interactionSource != null &&
                    ee0.c0_2.c(e_2(scope, position, interactionSource, node, null), this) === COROUTINE_SUSPENDED
                ) {
                    result = COROUTINE_SUSPENDED
                }
            }
        }
        // Unit is returned when u is false, when q is null, or when the call finished without
        // suspending.
        return result
    }
}
