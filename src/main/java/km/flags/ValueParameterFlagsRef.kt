package km.flags

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmValueParameter

object ValueParameterFlagsRef : MutablePropertyReference1Impl(
    KmValueParameter::class.java,
    "flags",
    "getFlags\$kotlin_metadata()I",
    0
) {
    /**
     * get and set access KmValueParameter.flags directly; name and signature only describe the
     * property.
     */
    override fun get(receiver: Any?): Any {
        return (receiver as KmValueParameter).flags
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmValueParameter).flags = (value as Number).toInt()
    }
}
