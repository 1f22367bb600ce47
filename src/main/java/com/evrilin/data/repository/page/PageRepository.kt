package com.evrilin.data.repository.page

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.OutPayload

/**
 * Only SMS gets its own payload type. Every other channel sends plain text.
 */
internal fun String.forChannelId(channelId: ChannelId): OutPayload = when (channelId) {
    ChannelId.Facebook -> OutPayload.Text(text = this)
    ChannelId.Sms -> OutPayload.Sms(this)
    else -> OutPayload.Text(text = this)
}
