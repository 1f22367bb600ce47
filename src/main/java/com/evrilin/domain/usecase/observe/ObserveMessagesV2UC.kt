/*
 * Streams the message list for a conversation channel from the repository, optionally leaving out
 * system messages and skipping the first eventsToDrop emissions. The repository call is made
 * inside flow { }, so it runs only once a collector starts.
 */
package com.evrilin.domain.usecase.observe

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ObserveMessagesV2UC @Inject constructor(
    private val repository: PageRepository,
) {
    operator fun invoke(params: Params): Flow<List<Message>> {
        return flow {
            val messages = repository.observeMessages(
                conversationId = params.conversationId,
                channelId = params.channelId,
                ignoreSystemMessages = params.ignoreSystemMessages,
            )

            // With the default of 1, emissions A, B, C reach the collector as B, C, and 0 passes
            // everything through. A negative count makes drop throw IllegalArgumentException.
            emitAll(
                messages.drop(params.eventsToDrop)
            )
        }
    }

    data class Params(
        val conversationId: Conversation.Id,
        val channelId: ChannelId,
        val ignoreSystemMessages: Boolean,
        val eventsToDrop: Int = 1,
    )
}
