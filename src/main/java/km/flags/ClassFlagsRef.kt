/*
 * Exposes the Int flags of a KmClass as a singleton mutable property reference; set accepts any
 * Number and narrows it with toInt.
 */
package km.flags

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmClass

object ClassFlagsRef : MutablePropertyReference1Impl(
    KmClass::class.java,
    "flags",
    "getFlags\$kotlin_metadata()I",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as KmClass).flags
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmClass).flags = (value as Number).toInt()
    }
}
