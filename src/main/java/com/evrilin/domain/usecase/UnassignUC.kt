/*
 * Exposes the page repository's unassign call for one conversation as an observable use case whose
 * flow emits that call's Result.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.usecase.observe.ObservableUC
import com.evrilin.util.Result

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UnassignUC @Inject constructor(
    private val pageRepository: PageRepository
) : ObservableUC<UnassignUC.Params, Result<Unit>>() {

    class Params(val conversationId: Conversation.Id)

    override suspend fun createFlow(params: Params): Flow<Result<Unit>> {
        return flow {
            // Each collection of the flow calls unassign once and emits its single result.
            emit(pageRepository.unassign(params.conversationId))
        }
    }
}
