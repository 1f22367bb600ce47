/*
 * Fetches a subscriber's scheduled messages for a page and emits only those on the requested
 * channel, as a single Data or Error state.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadScheduledMessagesUC @Inject constructor(
    private val repository: ScheduledMessagesRepository
) {

    class Params(val pageId: Page.Id, val subscriberId: User.Id, val channelId: ChannelId)

    operator fun invoke(params: Params): Flow<ContentBo<List<ScheduledMessageBo>>> {
        /**
         * No Loading state is emitted first, so collectors receive exactly one value.
         */
        return flow {
            // The repository is queried by page and subscriber only, so channel filtering happens
            // locally: with messages on channels A and B and channelId A, only the A ones remain.
            repository.getScheduledMessages(params.pageId, params.subscriberId).map { scheduledMessages ->
                scheduledMessages.filter { it.channelId == params.channelId }
            }.onSuccess {
                emit(ContentBo.Data(it))
            }.onFailure {
                emit(ContentBo.Error(it))
            }
        }
    }
}
