/*
 * Maps a scheduled-message API object into the domain object, wrapping raw ids in their typed id
 * classes, resolving the channel by its name and converting each timestamp from seconds to
 * milliseconds.
 */
package app.scheduledmessage.mapping

import com.evrilin.data.api.dto.ScheduledMessageDto
import com.evrilin.domain.entity.Agent
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import java.util.concurrent.TimeUnit

fun toScheduledMessageBo(dto: ScheduledMessageDto): ScheduledMessageBo {
    // For example, a scheduledTs of 90 becomes 90000; for any type other than live_chat_message
    // the content is null even if text is present.
    return ScheduledMessageBo(
        scheduledMessageId = dto.id,
        pageId = Page.Id(dto.accountId),
        agentId = Agent.Id(dto.agentId),
        subscriberId = User.Id(dto.subscriberId),
        channel = ChannelId.findChannelId(dto.channel),
        type = dto.type,
        scheduledTs = TimeUnit.SECONDS.toMillis(dto.scheduledTs),
        createdTs = TimeUnit.SECONDS.toMillis(dto.createdTs),
        updatedTs = TimeUnit.SECONDS.toMillis(dto.updatedTs),
        // Only live chat messages carry their text as content.
        content = dto.data.text.takeIf { dto.type == "live_chat_message" },
    )
}
