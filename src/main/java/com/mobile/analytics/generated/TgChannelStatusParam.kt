/*
 * Enumerates the channel status values TgChannelStatusParam can hold. Each nested object is a
 * singleton that hands its lowercase text to StringParam.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class TgChannelStatusParam(value: String) : StringParam(value) {
    override val className: String = "TgChannelStatusParam"

    object Active : TgChannelStatusParam("active")

    object None : TgChannelStatusParam("none")

    object No_opt_in : TgChannelStatusParam("no_opt_in")

    object Unknown : TgChannelStatusParam("unknown")
}
