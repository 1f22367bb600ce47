/*
 * Toggles the mute state of one page through PageRepository and exposes the repository's
 * Result<Boolean> to observers as a flow.
 */
package com.evrilin.domain.usecase

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.Page
import com.evrilin.domain.usecase.observe.ObservableUC
import com.evrilin.util.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ToggleNotifyNewMessageUC @Inject constructor(
    private val pageRepository: PageRepository
): ObservableUC<ToggleNotifyNewMessageUC.Params, Result<Boolean>>() {

    class Params(val pageId: Page.Id)

    override suspend fun createFlow(params: Params): Flow<Result<Boolean>> =
        flow {
            /**
             * The flow emits exactly one value and then completes; each collection runs the toggle
             * again.
             */
            emit(pageRepository.togglePageMuteState(params.pageId))
        }
}
