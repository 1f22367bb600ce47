/*
 * Keeps returning true until the first node whose o is set, then the shared ref latches and every
 * later node returns false.
 */
package app.coroutine

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FilterLambda(val ref: Ref.BooleanRef) : Lambda<Boolean>(1), (l2.d2_2) -> Boolean {

    override fun invoke(node: l2.d2_2): Boolean {
        val found = if (ref.element) true else (node as c0.t1_2).o
        ref.element = found
        return !found
    }
}
