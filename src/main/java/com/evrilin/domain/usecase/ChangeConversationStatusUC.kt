/*
 * Changes a conversation's status through the page repository and reports progress as a cold flow
 * of ContentBo: Loading first, then Data on success or Error on failure.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangeConversationStatusUC @Inject constructor(
    private val pageRepository: PageRepository,
) {

    operator fun invoke(params: Params): Flow<ContentBo<Unit>> = flow {
        // Loading is emitted before the suspending repository call so collectors can show progress
        // while it runs.
        emit(ContentBo.Loading)
        val result = pageRepository.changeConversationStatus(
            conversationId = params.conversationId,
            status = params.status
        )
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value))
        }
        // An exception held by the result is emitted as Error instead of being thrown, so
        // collectors receive it as a value.
        result.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }

    class Params(
        val conversationId: Conversation.Id,
        val status: Conversation.Status
    )
}
