package com.mobile.analytics.generated

import com.mobile.analytics.event.LongParam

/**
 * Whether the WhatsApp channel is connected, sent as 1 or 0.
 */
data class ChannelWaConnectedParam(override val value: Long) : LongParam(value)
