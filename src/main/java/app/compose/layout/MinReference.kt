package app.compose.layout

import kotlin.jvm.internal.FunctionReferenceImpl

class MinReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val p0 = p1 as Number
        return Math.min(p0.toInt(), (p2 as Number).toInt())
    }

    companion object {
        /**
         * A single shared instance is built with the companion, and Class.forName runs at that
         * point.
         */
        val instance: MinReference =
            MinReference(2, Class.forName("kotlin.math.MathKt"), "min", "min(II)I", 1)
    }
}
