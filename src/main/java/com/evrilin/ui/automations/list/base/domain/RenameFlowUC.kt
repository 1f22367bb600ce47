/*
 * Renames an automation page on the server and reports progress as a flow. The flow emits Loading
 * first, then either Data or Error, and runs upstream on the API dispatcher.
 */
package com.evrilin.ui.automations.list.base.domain

import com.evrilin.data.api.dto.flow.RenameFlowRequestDto
import com.evrilin.data.api.service.rest.FlowApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class RenameFlowUC @Inject constructor(
    private val api: FlowApi,
    @ApiDispatcher
    private val dispatcher: CoroutineDispatcher,
    private val localDataStore: AutomationsLocalDataStore
) {

    /**
     * Returns a cold flow, so nothing is sent until a collector subscribes. Each collection sends
     * a new rename request.
     */
    operator fun invoke(
        pageId: Page.Id,
        namespace: String,
        name: String
    ): Flow<ContentBo<Unit>> = flow {
        emit(ContentBo.Loading)

        api.rename(pageId.asStringId(), RenameFlowRequestDto(namespace, name)).executeAsResult()
            .onSuccess {
                // The local store is written only after the server accepts the rename. A failed
                // request therefore leaves the cached name as it was.
                localDataStore.updateAutomationName(pageId, namespace, name)
                emit(ContentBo.Data(Unit))
            }
            .onFailure { emit(ContentBo.Error(it.checkAutomationsError())) }
    }.flowOn(dispatcher)
}
