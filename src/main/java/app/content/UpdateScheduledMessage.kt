/*
 * Edits an existing scheduled message on the server, sending its channel, text, user, id and time
 * in seconds. If the call succeeds, the returned message replaces the matching entry in a list
 * built from the stateFlow. The list is then sorted again and given back to the stateFlow, and the
 * server's Result is returned either way.
 */
package app.content

import app.sorting.ChannelOrderComparator
import app.util6.executeCallWithMapper
import com.evrilin.data.api.dto.UpdateScheduledMessageRequestDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.util.Result

internal class UpdateScheduledMessage(
    private val repository: ContentState,
    private val pageId: Page.Id,
    private val channel: ChannelId,
    private val scheduledAt: Long,
    private val userId: User.Id,
    private val messageId: Long,
    private val text: String,
) {
    suspend operator fun invoke(): Result<ScheduledMessageBo> {
        // The time is converted with integer division, so 90500 ms is sent as 90.
        val result = repository.config.updateScheduledMessage(
            pageId = pageId.asStringId(),
            body = UpdateScheduledMessageRequestDto(
                channel = channel.name,
                // Api expect scheduledAt in seconds
                tsScheduled = scheduledAt / 1000L,
                text = text,
                type = "text",
                userId = userId.asStringId(),
                messageId = messageId,
            ),
        ).executeCallWithMapper { it.toBo() }
        if (result.isSuccess) {
            val bo = result.value
            val stateFlow = repository.stateFlow
            // Every entry whose id equals messageId becomes bo, and the list keeps its size. If no
            // entry matches, the list holds the same entries but is still re-sorted.
            com.bumptech.glide.e_2.u(
                stateFlow,
                com.bumptech.glide.e_2.n(stateFlow)
                    .map { if (it.id == messageId) bo else it }
                    .sortedWith(ChannelOrderComparator(3)),
            )
        }
        return result
    }
}
