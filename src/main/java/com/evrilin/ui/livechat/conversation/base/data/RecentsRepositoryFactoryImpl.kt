/*
 * Builds a recents repository for one page and a caller-supplied scope, passing along the DAO,
 * database dispatcher and snippet and flow use cases that are injected once into this factory.
 */
package com.evrilin.ui.livechat.conversation.base.data

import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.LoadFlowsUC
import com.evrilin.domain.usecase.LoadSnippetsUC
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepository
import com.evrilin.ui.livechat.conversation.base.domain.RecentsRepositoryFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class RecentsRepositoryFactoryImpl @Inject constructor(
    private val dao: RecentsDao,
    private val loadSnippetsUC: LoadSnippetsUC,
    private val loadFlowsUC: LoadFlowsUC,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher
) : RecentsRepositoryFactory {

    /**
     * Each call returns a new instance, and nothing is cached per page.
     */
    override fun create(pageId: Page.Id, scope: CoroutineScope): RecentsRepository {
        // Arguments are positional, so their order must match the constructor.
        return RecentsRepositoryImpl(
            pageId,
            scope,
            dao,
            dbDispatcher,
            loadSnippetsUC,
            loadFlowsUC,
        )
    }
}
