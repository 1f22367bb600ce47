/*
 * Backs one conversation list of one page. Observe streams conversations from the local store,
 * while load fetches up to 50 conversations from the remote store and saves them into the local
 * store. Load reports only the next cursor, not the conversations, so callers read results through
 * observe. To page through the list, start load with Limiter.NULL and pass the cursor from each
 * Data result into the next call.
 */
package com.evrilin.ui.livechat.conversationlist.base.data

import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.ConversationWithLabels
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.asLimiter
import com.evrilin.ui.livechat.common.data.toDbo
import com.evrilin.ui.livechat.common.domain.ConversationListAliasBo
import com.evrilin.ui.livechat.common.domain.toLabelIdOrNull
import com.evrilin.ui.livechat.conversationlist.base.domain.ConversationsRepository
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConversationsRepositoryImpl(
    private val pageId: Page.Id,
    private val listAlias: ConversationListAliasBo,
    private val remoteStore: PageRemoteStore,
    private val localStore: PageLocalStore,
) : ConversationsRepository {
    override fun observe(filter: ConversationFilterBo): Flow<List<ConversationWithLabels>> {
        return localStore.observeConversations(pageId, filter, listAlias.toDbo())
    }

    /**
     * Emits Loading first, then either Data carrying the next cursor or Error carrying the
     * failure's exception.
     */
    override fun load(filter: ConversationFilterBo, limiter: Limiter): Flow<ContentBo<Limiter>> = flow {
        emit(ContentBo.Loading)

        val result = remoteStore.loadConversations(pageId.asStringId(), filter, listAlias.toLabelIdOrNull(), limiter, PAGE_SIZE)
        if (result.isSuccess) {
            val (loadedData, nextCursor) = result.value

            // Limiter.NULL marks a request for the first page, and the last argument passes that
            // fact to the store.
            val isFirstPageLoaded = limiter == Limiter.NULL
            localStore.saveConversationsToList(pageId, listAlias.toDbo(), loadedData, isFirstPageLoaded)
            emit(ContentBo.Data(nextCursor.asLimiter()))
        }
        result.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
