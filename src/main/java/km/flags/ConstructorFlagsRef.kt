/*
 * Singleton property reference that reads and writes a KmConstructor's Int flags; the JVM
 * signature string ends in I, the descriptor for an int return.
 */
package km.flags

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmConstructor

object ConstructorFlagsRef : MutablePropertyReference1Impl(
    KmConstructor::class.java,
    "flags",
    "getFlags\$kotlin_metadata()I",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as KmConstructor).flags
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmConstructor).flags = (value as Number).toInt()
    }
}
