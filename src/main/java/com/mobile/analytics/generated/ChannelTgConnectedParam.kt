package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * Whether the Telegram channel is connected, sent as 1 or 0.
 */
data class ChannelTgConnectedParam(override val value: Long) : LongParam(value)
