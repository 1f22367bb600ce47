/*
 * Enumerates the channel status values WaChannelStatusParam can hold, as singletons that pass
 * lowercase text to StringParam. It has timeout but, unlike TiktokChannelStatusParam, no
 * messages_limit.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class WaChannelStatusParam(value: String) : StringParam(value) {
    override val className: String = "WaChannelStatusParam"

    object Active : WaChannelStatusParam("active")

    object None : WaChannelStatusParam("none")

    object Timeout : WaChannelStatusParam("timeout")

    object Unknown : WaChannelStatusParam("unknown")

    object No_opt_in : WaChannelStatusParam("no_opt_in")
}
