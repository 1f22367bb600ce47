package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

/**
 * The name of the channel selected in the filter; no channel is sent as an empty string.
 */
class ChannelSelectedParam(channel: String?) : StringParam(channel.orEmpty())
