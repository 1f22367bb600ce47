/*
 * Narrows the repository's stream of every scheduled message to those for one conversation, given
 * by page, subscriber and channel. The filter runs again on each upstream emission, so collectors
 * get a fresh list whenever the stored messages change.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveScheduledMessagesUC @Inject constructor(
    private val repository: ScheduledMessagesRepository,
) {

    operator fun invoke(params: Params): Flow<List<ScheduledMessageBo>> {
        return repository.scheduledMessages
            .map { all ->
                all.filter {
                    // All three ids must match, with the page id compared to accountId; if nothing
                    // matches, an empty list is emitted.
                    it.channelId == params.channelId &&
                        it.accountId == params.pageId &&
                        it.subscriberId == params.subscriberId
                }
            }
    }

    class Params(
        val pageId: Page.Id,
        val subscriberId: User.Id,
        val channelId: ChannelId,
    )
}
