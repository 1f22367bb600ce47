package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.usecase.observe.ObservableUC
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Marks a conversation as read: invoke it with the conversation id and collect [flow]. The
 * repository skips the server when the cached conversation is already read.
 */
class MarkConversationAsReadUC @Inject constructor(
    private val pageRepository: PageRepository,
) : ObservableUC<Conversation.Id, Result<Unit>>() {

    override suspend fun createFlow(params: Conversation.Id): Flow<Result<Unit>> = flow {
        emit(pageRepository.markConversationAsRead(params))
    }
}
