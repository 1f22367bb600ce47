package com.mobile.analytics.generated

import com.mobile.analytics.event.BooleanParam

/**
 * Whether the channel filter is shown (the page has more than one channel).
 */
data class ChannelsFilterShownParam(override val value: Boolean) : BooleanParam(value)
