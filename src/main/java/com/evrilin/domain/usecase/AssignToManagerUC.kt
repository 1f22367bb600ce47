/*
 * Wraps the page repository's assign-to-manager call as an ObservableUC, so callers observe one
 * Result instead of calling the repository directly.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.usecase.observe.ObservableUC
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AssignToManagerUC @Inject constructor(
    private val pageRepository: PageRepository,
) : ObservableUC<AssignToManagerUC.Params, Result<Unit>>() {

    /**
     * The flow builder is cold, so the repository call runs on each collection and emits exactly
     * one Result.
     */
    override suspend fun createFlow(params: Params): Flow<Result<Unit>> = flow {
        emit(
            pageRepository.assignToManager(
                conversationId = params.conversationId,
                managerId = params.managerId,
            ),
        )
    }

    class Params(
        val conversationId: Conversation.Id,
        val managerId: String,
    )
}
