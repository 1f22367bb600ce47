package com.evrilin.ui.automations.host.base.domain

import com.evrilin.domain.entity.ChannelId

/**
 * Represents an interactive area inside a message.
 */
data class FlowMessageBlockInfo(
    val contentId: String,
    val dataId: String,
    val channelId: ChannelId,
    val type: FlowMessageBlockType,
)
