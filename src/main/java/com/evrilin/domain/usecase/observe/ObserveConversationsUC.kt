/*
 * Builds a paged stream of one page's conversations, filtered by status and an optional assigned
 * manager. The repository's local source and a remote mediator share the same key, and upstream
 * work runs on the database dispatcher.
 */
package com.evrilin.domain.usecase.observe

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.ui.page.conversations.data.ConversationsRemoteMediator
import com.evrilin.ui.page.conversations.domain.models.ConversationsPageKey
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The opt-in is required because RemoteMediator belongs to Paging's experimental API.
 */
@OptIn(androidx.paging.ExperimentalPagingApi::class)
class ObserveConversationsUC @Inject constructor(
    private val pageRepository: PageRepository,
    @DbDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Loads 50 items per page, with no placeholders. Another load starts once the list is within 5
     * items of the loaded edge.
     */
    private val pagerConfig = PagingConfig(
        pageSize = 50,
        prefetchDistance = 5,
        enablePlaceholders = false
    )

    /**
     * Each call builds a fresh Pager, so separate calls never share loaded pages.
     */
    operator fun invoke(
        pageId: Page.Id,
        status: Conversation.Status,
        assignedManager: Long?
    ): Flow<PagingData<Conversation>> {
        val key =
            ConversationsPageKey(pageId, status, Limiter.NULL, assignedManager)

        return Pager(
            config = pagerConfig,
            initialKey = 0,
            remoteMediator = ConversationsRemoteMediator(key, pageRepository)
        ) {
            // The factory runs again after each invalidation, so it must return a new source every
            // time.
            pageRepository.observePagingConversations(key)
        }.flow.flowOn(dispatcher)
    }

}
