/*
 * Creates a recents repository bound to one page and a caller-supplied coroutine scope, passing
 * along the injected DAO, the database dispatcher and the snippet and flow loading use cases.
 */
package com.evrilin.ui.livechat3.conversation.data

import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.LoadFlowsUC
import com.evrilin.domain.usecase.LoadSnippetsUC
import com.evrilin.ui.livechat3.conversation.domain.RecentsRepository
import com.evrilin.ui.livechat3.conversation.domain.RecentsRepositoryFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class RecentsRepositoryFactoryImpl @Inject constructor(
    private val dao: RecentsDao,
    private val loadSnippetsUC: LoadSnippetsUC,
    private val loadFlowsUC: LoadFlowsUC,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher,
) : RecentsRepositoryFactory {

    /**
     * Each call builds a new instance, and this factory keeps no per-page cache.
     */
    override fun create(pageId: Page.Id, scope: CoroutineScope): RecentsRepository {
        return RecentsRepositoryImpl(pageId, scope, dao, dbDispatcher, loadSnippetsUC, loadFlowsUC)
    }
}
