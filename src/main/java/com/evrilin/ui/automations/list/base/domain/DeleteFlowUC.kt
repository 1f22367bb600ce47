/*
 * Deletes a flow through the REST API and reports the outcome as a cold Flow of ContentBo, with
 * the request run on the API dispatcher via flowOn.
 */
package com.evrilin.ui.automations.list.base.domain

import com.evrilin.data.api.dto.flow.DeleteFlowRequestDto
import com.evrilin.data.api.service.rest.FlowApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeleteFlowUC @Inject constructor(
    private val api: FlowApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Each collection sends the request again; a success emits Data(Unit), and a failure emits
     * Error wrapping the exception mapped by checkAutomationsError.
     */
    operator fun invoke(params: Params): Flow<ContentBo<Unit>> = flow {
        // The page id goes in as its string form, and the namespace is sent in the request body.
        val result = api.delete(params.pageId.asStringId(), DeleteFlowRequestDto(params.namespace)).executeAsResult()
        if (result.isSuccess) {
            emit(ContentBo.Data(Unit))
        }
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it.checkAutomationsError())) }
    }.flowOn(dispatcher)

    class Params(val pageId: Page.Id, val namespace: String)
}
