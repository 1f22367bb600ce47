/*
 * Injectable factory that builds a filter repository bound to one page, using the shared injected
 * database; each create call returns a new ConversationFilterRepositoryImpl.
 */
package com.evrilin.ui.livechat.conversationlist.filter.base.data

import com.evrilin.data.db.AppDatabase
import com.evrilin.domain.entity.Page
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepository
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterRepositoryFactory

import javax.inject.Inject

class ConversationFilterRepositoryFactoryImpl @Inject constructor(
    private val db: AppDatabase,
) : ConversationFilterRepositoryFactory {

    override fun create(pageId: Page.Id): ConversationFilterRepository {
        return ConversationFilterRepositoryImpl(pageId, db)
    }
}
