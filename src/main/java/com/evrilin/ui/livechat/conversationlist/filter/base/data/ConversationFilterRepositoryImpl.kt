/*
 * Page-scoped filter repository over the Room DAO. observe emits the filter stored for the
 * constructor's page and falls back to defaultFilter (Open status, no assignee filter) while no
 * row exists.
 */
package com.evrilin.ui.livechat.conversationlist.filter.base.data

import com.evrilin.data.db.AppDatabase
import com.evrilin.data.db.withTransaction
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ConversationFilterRepositoryImpl(
    private val pageId: Page.Id,
    private val db: AppDatabase,
) : ConversationFilterRepository {

    override fun observe(): Flow<ConversationFilterBo> {
        return db.conversationFiltersDao.observeByPageId(pageId.asStringId()).map {
            it?.toBo() ?: defaultFilter
        }
    }

    /**
     * Writes under the pageId argument, not the constructor's page; the REPLACE conflict strategy
     * overwrites any existing row.
     */
    override suspend fun save(pageId: Page.Id, filter: ConversationFilterBo) {
        db.conversationFiltersDao.upsert(filter.toDbo(pageId))
    }

    override suspend fun updateStatus(pageId: Page.Id, status: ConversationFilterBo.Status) {
        // The read and the write run in one transaction, so a save between the lookup and the
        // upsert cannot be overwritten with stale assignee data.
        db.withTransaction {
            val filterDbo = conversationFiltersDao.getByPageId(pageId.asStringId())
            val filterBo = filterDbo?.toBo() ?: defaultFilter
            conversationFiltersDao.upsert(filterBo.copy(status = status).toDbo(pageId))
        }
    }

    internal val defaultFilter = ConversationFilterBo(
        ConversationFilterBo.Status.Open,
        ConversationFilterBo.Assignee.NoFilter()
    )
}
