/*
 * Refreshes one conversation through the page repository as a cold flow, emitting Loading first
 * and then Data or Error.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.ui.livechat.common.data.exceptions.asLiveChatExceptionOrThis
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadConversationUC @Inject constructor(
    private val repository: PageRepository,
) {

    operator fun invoke(conversationId: Conversation.Id): Flow<ContentBo<Unit>> =
        flow<ContentBo<Unit>> {
            emit(ContentBo.Loading)

            // Data carries only Unit because the caller just needs to know that the refresh
            // finished; each failure passes through asLiveChatExceptionOrThis before it is wrapped
            // in Error.
            repository.refreshConversation(conversationId.pageId, conversationId.userId)
                .onSuccess { emit(ContentBo.Data(Unit)) }
                .onFailure { emit(ContentBo.Error(it.asLiveChatExceptionOrThis())) }
        }
}
