/*
 * Enumerates the channel status values TiktokChannelStatusParam can hold, as singletons that pass
 * lowercase text to StringParam. Beside active, none, no_opt_in and unknown, it adds
 * messages_limit and timeout.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class TiktokChannelStatusParam(value: String) : StringParam(value) {
    override val className: String = "TiktokChannelStatusParam"

    object Active : TiktokChannelStatusParam("active")

    object None : TiktokChannelStatusParam("none")

    object Unknown : TiktokChannelStatusParam("unknown")

    object Messages_limit : TiktokChannelStatusParam("messages_limit")

    object No_opt_in : TiktokChannelStatusParam("no_opt_in")

    object Timeout : TiktokChannelStatusParam("timeout")
}
