/*
 * Searches one page's messages for a query through the chat API and returns the result, already
 * mapped to a domain chunk, as a Result.
 */
package com.evrilin.data.repository.messages

import com.evrilin.data.api.service.rest.LiveChatApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchMessageChunk
import com.evrilin.ex.executeAsResult
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MessagesRepository @Inject constructor(
    private val api: LiveChatApi,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher
) {
    suspend fun searchMessages(
        pageId: Page.Id,
        query: String,
        limiter: Limiter
    ): Result<SearchMessageChunk> {
        // Both the request and its mapping run on apiDispatcher, and the caller resumes in its own
        // context afterward.
        return withContext(apiDispatcher) {
            api.searchMessage(pageId.asStringId(), query, limiter.extract())
                .executeAsResult { dto -> dto.toEntity() }
        }
    }
}
