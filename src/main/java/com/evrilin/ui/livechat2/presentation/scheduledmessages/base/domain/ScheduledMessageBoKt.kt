/*
 * Maps a scheduled message between the API DTO and the business object: ids are wrapped or
 * unwrapped as strings, the channel goes by name, timestamps change unit, and only chat-message
 * text is carried across.
 */
package com.evrilin.ui.livechat2.presentation.scheduledmessages.base.domain

import com.evrilin.data.api.dto.ScheduledMessageDto
import com.evrilin.domain.entity.Agent
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import java.util.concurrent.TimeUnit

// DTO timestamps are in seconds, the business object keeps milliseconds.
fun ScheduledMessageDto.toBo(): ScheduledMessageBo {
  return ScheduledMessageBo(
      id = this.id,
      accountId = Page.Id(this.accountId),
      agentId = Agent.Id(this.agentId),
      subscriberId = User.Id(this.subscriberId),
      channelId = ChannelId.of(this.channel),
      type = this.type,
      scheduledTs = TimeUnit.SECONDS.toMillis(this.scheduledTs),
      createdTs = TimeUnit.SECONDS.toMillis(this.createdTs),
      updatedTs = TimeUnit.SECONDS.toMillis(this.updatedTs),
      data = if (this.type == "live_chat_message") this.data.text else null
  )
}

fun ScheduledMessageBo.toDto(): ScheduledMessageDto {
  return ScheduledMessageDto(
      id = this.id,
      accountId = this.accountId.asStringId(),
      agentId = this.agentId.asStringId(),
      subscriberId = this.subscriberId.asStringId(),
      channel = this.channelId.name,
      type = this.type,
      scheduledTs = TimeUnit.MILLISECONDS.toSeconds(this.scheduledTs),
      createdTs = TimeUnit.MILLISECONDS.toSeconds(this.createdTs),
      updatedTs = TimeUnit.MILLISECONDS.toSeconds(this.updatedTs),
      data = ScheduledMessageDto.Data(this.data.orEmpty(), "live_chat_message")
  )
}
