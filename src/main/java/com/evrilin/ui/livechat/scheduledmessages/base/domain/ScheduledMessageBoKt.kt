package com.evrilin.ui.livechat.scheduledmessages.base.domain

import com.evrilin.data.api.dto.ScheduledMessageDto
import com.evrilin.domain.entity.Agent
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.util.concurrent.TimeUnit

// DTO timestamps are in seconds, the business object keeps milliseconds; only live_chat_message keeps its text.
fun ScheduledMessageDto.toBo(): ScheduledMessageBo = ScheduledMessageBo(
    id = id,
    accountId = Page.Id(accountId),
    agentId = Agent.Id(agentId),
    subscriberId = User.Id(subscriberId),
    channelId = ChannelId.of(channel),
    type = type,
    scheduledTs = TimeUnit.SECONDS.toMillis(scheduledTs),
    createdTs = TimeUnit.SECONDS.toMillis(createdTs),
    updatedTs = TimeUnit.SECONDS.toMillis(updatedTs),
    data = if (type == "live_chat_message") data.text else null,
)
