/*
 * Extension helpers over a flow entity that look only at its first content: whether it holds
 * user-input messages, its leading text message, and the channel taken from its type.
 */
package com.evrilin.ui.automations.common.domain

import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowEntity

fun FlowEntity.hasProFeatures(): Boolean =
    contents[0].data.messages.any { it is FlowEntity.Message.UserInput }

@Deprecated("Do not use it anymore")
val FlowEntity.messageNodeText
    get() = messageNode?.text

@Deprecated("Do not use it anymore")
val FlowEntity.messageNode: FlowEntity.Message.Text?
    get() = contents.firstOrNull()?.data?.messages?.firstOrNull() as? FlowEntity.Message.Text

/**
 * With no contents the channel falls back to ChannelId.Unknown.
 */
val FlowEntity.channelId: ChannelId
    get() = contents.firstOrNull()?.let { ChannelId.of(it.type) } ?: ChannelId.Unknown("")
