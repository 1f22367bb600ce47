/*
 * Lists the four places the reconnect page can be opened from, as fixed string values; the same
 * value is sent with both the open event and the try click.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class SourceReconnectIgOpenedParam private constructor(
    override val value: String,
) : StringParam(value) {
    override val className = "SourceReconnectIgOpenedParam"

    object Channels_igpermissions_banner : SourceReconnectIgOpenedParam("channels_igpermissions_banner")

    object Channels_refresh_ig : SourceReconnectIgOpenedParam("channels_refresh_ig")

    object Home_igpermissions_banner : SourceReconnectIgOpenedParam("home_igpermissions_banner")

    object Push_received : SourceReconnectIgOpenedParam("push_received")
}
