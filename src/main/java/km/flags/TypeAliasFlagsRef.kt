/*
 * Mutable reference to the flags of a KmTypeAlias, held in an object so that one instance is
 * shared; get returns the Int boxed as Any.
 */
package km.flags

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmTypeAlias

object TypeAliasFlagsRef : MutablePropertyReference1Impl(
    KmTypeAlias::class.java,
    "flags",
    "getFlags\$kotlin_metadata()I",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as KmTypeAlias).flags
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmTypeAlias).flags = (value as Number).toInt()
    }
}
