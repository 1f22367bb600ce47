/*
 * Returns a new six-slot array of nulls on every call, and arity is passed to Lambda.
 */
package app.flow10

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ObjectArrayFactory(arity: Int) : Lambda<Array<Any?>>(arity), Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls<Any>(6)
    }
}
