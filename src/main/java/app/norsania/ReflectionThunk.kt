/*
 * Wraps a name and an object reference into a no-argument function. The constructor called sets
 * the kind: (name, target) gives kind 0 and the first helper, and (target, name) gives kind 1 and
 * the second.
 */
package app.norsania

import com.braze.support.ReflectionUtils
import kotlin.jvm.internal.Ref

class ReflectionThunk private constructor(
    val kind: Int,
    val name: String,
    val target: Ref.ObjectRef<*>,
) : () -> Any? {
    constructor(name: String, target: Ref.ObjectRef<*>) : this(0, name, target)
    constructor(target: Ref.ObjectRef<*>, name: String) : this(1, name, target)

    override fun invoke(): Any? = when (kind) {
        0 -> ReflectionUtils.e(name, target)
        else -> com.braze.triggers.managers.a_2.a(target, name)
    }
}
