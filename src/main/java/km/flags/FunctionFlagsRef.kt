/*
 * Reads and writes the flags of a KmFunction through one shared reference object, boxing the Int
 * on get and converting with toInt on set.
 */
package km.flags

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmFunction

object FunctionFlagsRef : MutablePropertyReference1Impl(
    KmFunction::class.java,
    "flags",
    "getFlags\$kotlin_metadata()I",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as KmFunction).flags
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmFunction).flags = (value as Number).toInt()
    }
}
