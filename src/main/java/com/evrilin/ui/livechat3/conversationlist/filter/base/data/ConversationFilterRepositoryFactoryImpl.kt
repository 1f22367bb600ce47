/*
 * Builds a ConversationFilterRepository for one page, giving each one the same injected database
 * and database dispatcher, so callers only have to pass the page id.
 */
package com.evrilin.ui.livechat3.conversationlist.filter.base.data

import com.evrilin.data.db.AppDatabase
import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat3.conversationlist.filter.base.domain.ConversationFilterRepository
import com.evrilin.ui.livechat3.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class ConversationFilterRepositoryFactoryImpl @Inject constructor(
    private val db: AppDatabase,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher
): ConversationFilterRepositoryFactory {

    /**
     * Each call returns a new ConversationFilterRepositoryImpl with no caching, so two calls with
     * the same pageId give separate objects over the same stored filter.
     */
    override fun create(pageId: Page.Id): ConversationFilterRepository {
        return ConversationFilterRepositoryImpl(pageId, db, dbDispatcher)
    }
}
