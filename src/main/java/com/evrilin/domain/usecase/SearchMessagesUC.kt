/*
 * Runs a combined search over a page's users and messages, streams SearchResult states and records
 * analytics on the way. After the two-character minimum check it emits Loading, logs the request,
 * then queries users and messages in turn. Error comes only when both fail; otherwise Data is
 * emitted with failed sides emptied, and found or not-found is logged.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.messages.MessagesRepository
import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchMessageChunk
import com.evrilin.domain.entity.SearchUserChunk
import com.mobile.analytics.Analytics
import com.evrilin.ui.page.search.messages.trackDialogListSearchReceive
import com.evrilin.ui.page.search.messages.trackDialogListSearchRequest
import com.evrilin.ui.page.search.messages.trackDialogListSearchResultNotFound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchMessagesUC @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val usersRepository: UsersRepository,
    private val analytics: Analytics
) {

    operator fun invoke(params: Params): Flow<SearchResult> = flow {
        if (params.query.length < 2) {
            emit(SearchResult.Idle)
            return@flow
        }

        emit(SearchResult.Loading)
        // The request is logged before either repository call, so it is recorded even when both
        // searches later fail.
        analytics.trackDialogListSearchRequest(params.pageId, params.query)

        val usersResult = usersRepository.searchUsers(
            pageId = params.pageId,
            query = params.query,
            limiter = params.limiter
        )
        val messagesResult = messagesRepository.searchMessages(
            pageId = params.pageId,
            query = params.query,
            limiter = params.limiter
        )

        val usersException = usersResult.exceptionOrNull()
        val messagesException = messagesResult.exceptionOrNull()

        // Only a double failure is an error, and it reports the users exception; if one side
        // fails, Data is still emitted with the other side's results.
        if (usersException != null && messagesException != null) {
            emit(SearchResult.Error(usersException))
            return@flow
        }

        // A failed or null value falls back to the EMPTY constant: users failing while messages
        // succeed gives Data(SearchUserChunk.EMPTY, the message chunk).
        val userChunk = (if (usersResult.isFailure) null else usersResult.value) ?: SearchUserChunk.EMPTY
        val messageChunk = (if (messagesResult.isFailure) null else messagesResult.value) ?: SearchMessageChunk.EMPTY

        // Compared by equality with the EMPTY constants, so a non-empty chunk from either side
        // counts as a received result.
        if (userChunk == SearchUserChunk.EMPTY && messageChunk == SearchMessageChunk.EMPTY) {
            analytics.trackDialogListSearchResultNotFound(params.pageId)
        } else {
            analytics.trackDialogListSearchReceive(params.pageId)
        }
        emit(SearchResult.Data(userChunk, messageChunk))
    }

    class Params(
        val pageId: Page.Id,
        val query: String,
        val limiter: Limiter = Limiter.NULL
    )
}
