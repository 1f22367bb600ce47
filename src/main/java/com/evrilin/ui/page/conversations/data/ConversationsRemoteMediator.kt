/*
 * Loads conversation pages from the repository for Paging and writes them to local storage.
 * Refresh always uses the fixed refresh key and replaces the stored conversations for that page
 * and status. Append reuses the key with the limiter returned by the last successful load. Prepend
 * never makes a request. The limiter persists between loads in an atomic long.
 */
package com.evrilin.ui.page.conversations.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Limiter
import com.evrilin.ui.page.conversations.domain.models.ConversationsPageKey
import java.util.concurrent.atomic.AtomicLong

@OptIn(ExperimentalPagingApi::class)
class ConversationsRemoteMediator(
    private val refreshKey: ConversationsPageKey,
    private val pageRepository: PageRepository,
) :
    RemoteMediator<Int, Conversation>() {

    /**
     * The initial -1 means an append before any successful load sends Limiter(null).
     */
    private val limiterValue = AtomicLong(-1)

    // A negative stored value means there is no cached limiter.
    private var cachedLimiter: Limiter
        get() = Limiter(limiterValue.get().takeIf { it >= 0 })
        set(value) = limiterValue.set(value.extract() ?: -1)

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Conversation>
    ): MediatorResult {
        return try {
            val result = when (loadType) {
                LoadType.REFRESH -> refreshKey
                // Prepend ends at once, so only refresh and append reach the repository.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                // Keeps the key's page, status and manager and swaps in only the saved limiter.
                LoadType.APPEND -> refreshKey.copy(limiter = cachedLimiter)
            }.run {
                pageRepository.fetchConversations(
                    page = page,
                    pageConverationStatus = status,
                    limiter = limiter,
                    assignManager = assignManager,
                    itemCount = state.config.pageSize,
                )
            }
            // A failed result returns before the cached limiter is updated, so a retry repeats the
            // same request.
            result.exceptionOrNull()?.let { exception ->
                return MediatorResult.Error(exception)
            }
            val (conversations, limiter) = result.value
            handleSuccessResponse(
                loadType,
                conversations,
                limiter
            )
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }

    private suspend fun handleSuccessResponse(
        loadType: LoadType,
        conversations: List<Conversation>,
        limiter: Limiter,
    ): MediatorResult {
        // Refresh replaces this page and status's stored conversations, while append only adds
        // rows.
        when (loadType) {
            LoadType.REFRESH -> pageRepository.refreshLocalConversations(
                page = refreshKey.page,
                pageConversationStatus = refreshKey.status,
                conversations = conversations,
            )
            else -> pageRepository.saveConversationsToLocal(conversations)
        }
        cachedLimiter = limiter
        // The end is reached only when the returned limiter equals Limiter.NULL; any other limiter
        // becomes the next append's cursor.
        return MediatorResult.Success(endOfPaginationReached = limiter == Limiter.NULL)
    }
}
