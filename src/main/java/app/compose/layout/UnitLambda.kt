/*
 * Supplies one-argument lambdas that ignore their argument and do nothing whatever their kind; the
 * two shared instances use kinds 1 and 0.
 */
package app.compose.layout

import kotlin.jvm.internal.Lambda

class UnitLambda(arity: Int, private val kind: Int) : Lambda<Unit>(arity), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
            }
            else -> {
            }
        }
    }

    companion object {
        val anyInstance: UnitLambda = UnitLambda(1, 1)
        val unitInstance: UnitLambda = UnitLambda(1, 0)
    }
}
