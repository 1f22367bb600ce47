package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * Whether the Instagram channel is connected, sent as 1 or 0.
 */
data class ChannelIgConnectedParam(override val value: Long) : LongParam(value)
