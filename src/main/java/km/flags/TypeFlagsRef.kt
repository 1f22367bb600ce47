/*
 * Singleton reference that reads a KmType's Int flags and writes them back from any Number via
 * toInt, after casting the receiver to KmType.
 */
package km.flags

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmType

object TypeFlagsRef : MutablePropertyReference1Impl(
    KmType::class.java,
    "flags",
    "getFlags\$kotlin_metadata()I",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as KmType).flags
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmType).flags = (value as Number).toInt()
    }
}
