/*
 * Wraps the Int flags of KmPropertyAccessorAttributes in a reusable mutable property reference;
 * both accessors cast the untyped receiver first, so a receiver of any other type fails the cast.
 */
package km.flags

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmPropertyAccessorAttributes

object PropertyAccessorFlagsRef : MutablePropertyReference1Impl(
    KmPropertyAccessorAttributes::class.java,
    "flags",
    "getFlags\$kotlin_metadata()I",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as KmPropertyAccessorAttributes).flags
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmPropertyAccessorAttributes).flags = (value as Number).toInt()
    }
}
