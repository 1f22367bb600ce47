/*
 * Gives a KmProperty's flags a reflective get and set; set takes any Number, so a Long 5L is
 * stored as the Int 5.
 */
package km.flags

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmProperty

object PropertyFlagsRef : MutablePropertyReference1Impl(
    KmProperty::class.java,
    "flags",
    "getFlags\$kotlin_metadata()I",
    0
) {
    override fun get(receiver: Any?): Any {
        return (receiver as KmProperty).flags
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmProperty).flags = (value as Number).toInt()
    }
}
