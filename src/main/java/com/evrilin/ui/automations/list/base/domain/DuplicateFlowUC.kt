/*
 * Asks the REST API to duplicate a flow and reports the outcome as a cold Flow of ContentBo, with
 * the request moved onto the API dispatcher by flowOn.
 */
package com.evrilin.ui.automations.list.base.domain

import com.evrilin.data.api.dto.flow.DuplicateFlowRequestDto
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

class DuplicateFlowUC @Inject constructor(
    private val api: FlowApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Works like DeleteFlowUC: a success emits Data(Unit) carrying no details of the copy, and a
     * failure emits Error with the exception passed through checkAutomationsError.
     */
    operator fun invoke(params: Params): Flow<ContentBo<Unit>> = flow {
        val result = api.duplicate(
            params.pageId.asStringId(),
            DuplicateFlowRequestDto(params.namespace, params.name)
        ).executeAsResult()
        if (result.isSuccess) {
            emit(ContentBo.Data(Unit))
        }
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it.checkAutomationsError())) }
    }.flowOn(dispatcher)

    /**
     * The name is nullable and is passed as is into the request body alongside the namespace.
     */
    class Params(val pageId: Page.Id, val namespace: String, val name: String?)
}
