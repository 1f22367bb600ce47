/*
 * Creates one scheduled text message for a user on a page through repository.config. The caller's
 * time is in milliseconds and is converted to seconds for the request. Only a successful call
 * changes state: the stateFlow is given a list built from it and the returned message, sorted with
 * ChannelOrderComparator.
 */
package app.content

import app.sorting.ChannelOrderComparator
import app.util6.executeCallWithMapper
import com.evrilin.data.api.dto.CreateScheduledMessageRequestDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import com.evrilin.util.Result

internal class CreateScheduledMessage(
    private val repository: ContentState,
    private val pageId: Page.Id,
    private val channel: ChannelId,
    private val scheduledAt: Long,
    private val userId: User.Id,
    private val text: String,
) {
    suspend operator fun invoke(): Result<ScheduledMessageBo> {
        // The time is divided as a Long, so the sub-second part is dropped, for example
        // 1700000000999 ms becomes 1700000000.
        val result = repository.config.createScheduledMessage(
            pageId = pageId.asStringId(),
            body = CreateScheduledMessageRequestDto(
                channel = channel.name,
                text = text,
                // Api expect scheduledAt in seconds
                tsScheduled = scheduledAt / 1000L,
                type = "text",
                userId = userId.asStringId(),
            ),
        ).executeCallWithMapper { it.toBo() }
        // result.value is read only on this branch, so a failed Result goes back unchanged and the
        // state is not touched.
        if (result.isSuccess) {
            val bo = result.value
            val stateFlow = repository.stateFlow
            com.bumptech.glide.e_2.u(
                stateFlow,
                com.bumptech.glide.f_2.B(com.bumptech.glide.e_2.n(stateFlow), bo)
                    .sortedWith(ChannelOrderComparator(2)),
            )
        }
        return result
    }
}
