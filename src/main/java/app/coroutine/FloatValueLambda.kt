/*
 * Reads the owner's a value for kind 0, and its d value for any other kind, as a Float.
 */
package app.coroutine

import kotlin.jvm.internal.Lambda

class FloatValueLambda(
    val owner: a0.d2_2,
    val kind: Int
) : Lambda<Float>(0), () -> Float {

    override fun invoke(): Float {
        return when (kind) {
            0 -> owner.o.a.intValue.toFloat()
            else -> owner.o.d.intValue.toFloat()
        }
    }
}
