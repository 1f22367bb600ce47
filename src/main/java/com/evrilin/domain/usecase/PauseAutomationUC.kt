/*
 * Adapts the repository call that pauses automation for a conversation, for a given number of
 * seconds, to the ObservableUC flow contract.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.usecase.observe.ObservableUC
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PauseAutomationUC @Inject constructor(
    private val pageRepository: PageRepository,
) : ObservableUC<PauseAutomationUC.Params, Result<Unit>>() {

    /**
     * The cold flow emits the repository's Result once and then completes, and the repository is
     * called only when the flow is collected.
     */
    override suspend fun createFlow(params: Params): Flow<Result<Unit>> = flow {
        emit(
            pageRepository.pauseAutomation(
                conversationId = params.conversationId,
                intervalSec = params.intervalSec,
            )
        )
    }

    class Params(
        val conversationId: Conversation.Id,
        val intervalSec: Long,
    )
}
