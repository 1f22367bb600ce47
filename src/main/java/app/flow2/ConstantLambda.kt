/*
 * A zero-argument function that returns a fixed value by kind: 0 gives Unit, any other kind gives
 * true.
 */
package app.flow2

import kotlin.jvm.internal.Lambda

class ConstantLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {
    companion object {
        @JvmField
        val UNIT_LAMBDA = ConstantLambda(0, 0)

        @JvmField
        val TRUE_LAMBDA = ConstantLambda(0, 1)
    }

    override fun invoke(): Any? =
        when (kind) {
            0 -> Unit
            else -> true
        }
}
