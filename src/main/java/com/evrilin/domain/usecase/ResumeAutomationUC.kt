/*
 * Clears the automation pause for one conversation through the page repository, exposed as an
 * observable use case whose flow emits that call's result once.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.usecase.observe.ObservableUC
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResumeAutomationUC @Inject constructor(
    private val pageRepository: PageRepository
) : ObservableUC<ResumeAutomationUC.Params, Result<Unit>>() {

    /**
     * Emits a single item: whatever Result the repository returns for the given conversation id.
     */
    override suspend fun createFlow(params: Params): Flow<Result<Unit>> = flow {
        emit(pageRepository.clearAutomationPause(params.conversationId))
    }

    class Params(
        val conversationId: Conversation.Id
    )
}
