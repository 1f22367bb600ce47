/*
 * Searches a page's users for a query and streams the search state as SearchAudienceResult values.
 * Short queries stop at Idle; otherwise Loading is emitted, the users repository is queried once,
 * and the flow ends with Data or Error.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.user.UsersRepository
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.SearchUserChunk
import com.evrilin.domain.entity.isEmpty
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchAudienceUC @Inject constructor(
    private val usersRepository: UsersRepository
) {

    operator fun invoke(params: Params): Flow<SearchAudienceResult> = flow {
        // Queries of zero or one character skip the repository, so "a" yields only Idle and the
        // flow completes.
        if (params.query.length < 2) {
            emit(SearchAudienceResult.Idle)
            return@flow
        }

        emit(SearchAudienceResult.Loading)

        val usersResult = usersRepository.searchUsers(
            pageId = params.pageId,
            query = params.query,
            limiter = params.limiter
        )

        when {
            usersResult.isSuccess -> {
                var chunk = usersResult.value
                // An empty chunk is replaced by the shared EMPTY instance, so observers can
                // compare against one value.
                if (chunk.isEmpty) {
                    chunk = SearchUserChunk.EMPTY
                }
                emit(SearchAudienceResult.Data(chunk))
            }
        }

        // A failed result skips the branch above and ends here with Error carrying its exception.
        usersResult.exceptionOrNull()?.let { error ->
            emit(SearchAudienceResult.Error(error))
        }
    }

    class Params(
        val pageId: Page.Id,
        val query: String,
        val limiter: Limiter = Limiter.NULL
    )
}
