/*
 * Use case that asks the page repository to resend one message of a conversation through a given
 * channel, exposed as a flow.
 */
package com.evrilin.ui.conversation.base.domain

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResendMessageUC @Inject constructor(
    private val repository: PageRepository
) {

    /**
     * Nothing runs until the flow is collected; it then completes without emitting, and any
     * repository exception reaches the collector.
     */
    operator fun invoke(params: Params): Flow<Unit> = flow {
        repository.resendMessage(params.conversationId, params.messageId, params.channelId)
    }

    class Params(
        val conversationId: Conversation.Id,
        val messageId: Message.Id,
        val channelId: ChannelId
    )
}
