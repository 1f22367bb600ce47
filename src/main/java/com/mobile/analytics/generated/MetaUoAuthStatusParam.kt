/*
 * Lists the three fixed string values for the status parameter; the className getter on the parent
 * gives every object the same name.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class MetaUoAuthStatusParam constructor(
    override val value: String
) : StringParam(value) {
    override val className: String get() = "StatusParam"

    object Succeeded : MetaUoAuthStatusParam("succeeded")
    object AlreadyConnected : MetaUoAuthStatusParam("alreadyConnected")
    object GenericError : MetaUoAuthStatusParam("genericError")
}
