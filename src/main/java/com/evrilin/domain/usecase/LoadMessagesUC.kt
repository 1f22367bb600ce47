/*
 * Runs one message load for a conversation as a cold flow that emits Loading first. It then emits
 * either LoadResult.Data with the message count and two limiters, or LoadResult.Error with the
 * exception. The repository call repeats on each collection.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.MessageLimiterType

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadMessagesUC @Inject constructor(
    private val repository: PageRepository
) {
    /**
     * hideSystemMessages defaults to false, so callers that omit it pass false to the repository.
     */
    class Params(
        val conversationId: Conversation.Id,
        val channelId: ChannelId,
        val limiter: Limiter,
        val limiterType: MessageLimiterType,
        val refresh: Boolean,
        val hideSystemMessages: Boolean = false,
    )

    operator fun invoke(params: Params): Flow<LoadResult> = flow {
        emit(LoadResult.Loading)

        val result = repository
            .getMessages(
                params.conversationId,
                params.channelId,
                params.limiter,
                params.limiterType,
                params.refresh,
                params.hideSystemMessages
            )
        if (result.isSuccess) {
            // Destructuring depends on the component order of the success value (count, limiter,
            // backLimiter), and reordering those components would silently swap the two limiters.
            val (messageCount, limiter, backLimiter) = result.value
            emit(LoadResult.Data(messageCount, limiter, backLimiter))
        }
        result.exceptionOrNull()?.let { emit(LoadResult.Error(it)) }
    }
}
