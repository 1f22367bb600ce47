/*
 * Loads conversations for one page, status and manager from the remote store in pages of 50,
 * writes them into the local store, and exposes the stored list as a flow. To page through the
 * list, callers pass back the limiter from each Data emission. Displayed conversations come only
 * from observeConversations, so the local store sits between loading and display.
 */
package com.evrilin.ui.livechat3.conversationlist.base.data

import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.ConversationFilterDto
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat3.conversationlist.base.domain.ConversationsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConversationsRepositoryImpl(
    private val pageId: Page.Id,
    private val status: Conversation.Status,
    private val assignedManager: Long?,
    private val remoteStore: PageRemoteStore,
    private val localStore: PageLocalStore,
) : ConversationsRepository {

    /**
     * Emits Loading first, then Data carrying the limiter for the next page, or Error; the
     * conversations themselves reach callers only through the local store.
     */
    override fun loadConversations(limiter: Limiter): Flow<ContentBo<Limiter>> = flow {
        emit(ContentBo.Loading)
        val result = remoteStore.refreshConversations(
            pageId.asStringId(),
            status.title,
            limiter,
            assignedManager,
            PAGE_SIZE,
        )
        if (result.isSuccess) {
            val (dto, nextLimiter, openedConversationCount) = result.value
            // The opened-conversation count is stored as a filter only for the OPENED status;
            // other statuses leave the filter unchanged.
            if (status == Conversation.Status.OPENED) {
                localStore.setFilter(
                    ConversationFilterDto(
                        pageId,
                        assignedManager,
                        openedConversationCount,
                    ),
                )
            }
            // The first page replaces the stored list, further pages are appended.
            if (limiter == Limiter.NULL) {
                localStore.setConversations(
                    pageId,
                    status,
                    dto,
                )
            } else {
                localStore.saveConversations(
                    dto,
                )
            }
            emit(ContentBo.Data(nextLimiter))
        }
        // A failed refresh skips every write above, so the stored list keeps its previous
        // contents.
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }

    override fun observeConversations(): Flow<List<Conversation>> {
        return localStore.observeConversations(
            pageId,
            status,
            assignedManager,
        )
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
