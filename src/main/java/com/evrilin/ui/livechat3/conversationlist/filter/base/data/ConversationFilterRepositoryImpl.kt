/*
 * Reads and writes the conversation filter stored for one page through the database's conversation
 * filter DAO, keeping that work on the database dispatcher. observe turns the stored row into a
 * ConversationFilterBo stream, and setFilter writes a filter back through the same DAO's insert.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.base.data

import com.evrilin.data.db.AppDatabase
import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.toBo
import com.evrilin.domain.entity.toDto
import com.evrilin.ui.livechat3.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.livechat3.conversationlist.filter.base.domain.ConversationFilterRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ConversationFilterRepositoryImpl(
    val pageId: Page.Id,
    private val db: AppDatabase,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher,
): ConversationFilterRepository {

    override fun observe(): Flow<ConversationFilterBo> {
        return db.getConversationFilterDao()
            .observeFilter(pageId.asStringId())
            .map { it?.toBo() ?: ConversationFilterBo(pageId, ConversationFilterBo.Assignee.NoFilter()) }
            .flowOn(dbDispatcher)
    }

    override suspend fun setFilter(filter: ConversationFilterBo) {
       // withContext runs the insert on dbDispatcher and suspends the caller until it returns.
       return withContext(dbDispatcher) {
           db.getConversationFilterDao().insert(filter.toDto())
       }
    }
}
