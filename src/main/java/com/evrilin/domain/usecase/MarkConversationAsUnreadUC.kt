/*
 * Wraps the repository's mark-as-unread call in a cold flow of ContentBo states for a collector to
 * observe.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MarkConversationAsUnreadUC @Inject constructor(
    private val pageRepository: PageRepository,
) {

    /**
     * Loading first, then Data when the conversation is marked unread, or Error with the failure.
     */
    operator fun invoke(conversationId: Conversation.Id): Flow<ContentBo<Unit>> = flow {
        // Emitted before the suspending repository call so a collector can show progress while it
        // runs; nothing here runs until the flow is collected, and each collection repeats the
        // call.
        emit(ContentBo.Loading)
        val result = pageRepository.markConversationAsUnread(conversationId)
        if (result.isSuccess) {
            emit(ContentBo.Data(Unit))
        }
        // Checked apart from isSuccess, so a failed result emits only Error after Loading.
        result.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }
}
