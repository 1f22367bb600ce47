package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * Whether the TikTok channel is connected, sent as 1 or 0.
 */
data class ChannelTikTokConnectedParam(override val value: Long) : LongParam(value)
