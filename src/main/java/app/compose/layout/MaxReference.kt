package app.compose.layout

import kotlin.jvm.internal.FunctionReferenceImpl

class MaxReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val p0 = p1 as Number
        // toInt truncates, so 3.7 and 3 return 3.
        return Math.max(p0.toInt(), (p2 as Number).toInt())
    }

    companion object {
        val max: MaxReference =
            MaxReference(2, Class.forName("kotlin.math.MathKt"), "max", "max(II)I", 1)
    }
}
