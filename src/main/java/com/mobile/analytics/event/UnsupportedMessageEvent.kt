/*
 * Builds event 10101, whose params come from the single given TypeParam via toMap.
 */
package com.mobile.analytics.event

class UnsupportedMessageEvent(
    typeParam: TypeParam
) : Event() {
    override val id = id(10101)
    override val params = arrayOf(typeParam).toMap()
}
