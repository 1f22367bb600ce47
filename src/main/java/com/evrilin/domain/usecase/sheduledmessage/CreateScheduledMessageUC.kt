/*
 * Creates a scheduled message and reports progress as a flow of ContentBo states. invoke builds a
 * cold flow, so nothing reaches the repository until the flow is collected. Each collection sends
 * its own create request.
 */
package com.evrilin.domain.usecase.sheduledmessage

import com.evrilin.data.repository.scheduledmessages.ScheduledMessagesRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageBo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateScheduledMessageUC @Inject constructor(
    private val repository: ScheduledMessagesRepository
) {

    /** scheduledTs is in milliseconds. */
    class Params(
        val pageId: Page.Id,
        val subscriberId: User.Id,
        val scheduledTs: Long,
        val channelId: ChannelId,
        val text: String,
    )

    /**
     * Loading first, then Data with the created message or Error with the failure.
     */
    operator fun invoke(params: Params): Flow<ContentBo<ScheduledMessageBo>> = flow {
        /**
         * Emitted before the repository call, so collectors see Loading even when the call then
         * fails.
         */
        emit(ContentBo.Loading)
        /**
         * Params map one to one onto the repository's named arguments, except that scheduledTs
         * goes in as ts.
         */
        val result = repository.createScheduledMessage(
            pageId = params.pageId,
            subscriberId = params.subscriberId,
            ts = params.scheduledTs,
            text = params.text,
            channelId = params.channelId,
        )
        if (result.isSuccess) {
            emit(ContentBo.Data(result.getOrNull()!!))
        }
        result.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }
}
