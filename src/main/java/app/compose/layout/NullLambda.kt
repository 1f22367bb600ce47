/*
 * Supplies zero-argument lambdas that return null whatever their kind, with two shared instances
 * that differ only in kind.
 */
package app.compose.layout

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> return null
            else -> return null
        }
    }

    companion object {
        val nullInstance: NullLambda = NullLambda(0, 0)
        val nullInstanceAlt: NullLambda = NullLambda(0, 1)
    }
}
