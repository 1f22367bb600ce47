/*
 * Turns one flow fetch by page id and namespace into a cold stream of ContentBo states. It emits
 * Loading first, then Data holding the mapped FlowEntity or Error carrying the exception. The
 * whole block, including the API call, runs on the injected API dispatcher.
 */
package com.evrilin.ui.automations.host.base.domain

import com.evrilin.data.api.service.rest.FlowApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.toEntity
import com.evrilin.ex.executeAsResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetFlowDataUC @Inject constructor(
    private val flowApi: FlowApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(params: Params): Flow<ContentBo<FlowEntity>> {
        return flow {
            emit(ContentBo.Loading)

            val result = flowApi.getData(params.pageId.asStringId(), params.flowNs)
                .executeAsResult { it.flow }
            // result.value is read only inside this success check, while the error branch below is
            // tested separately.
            if (result.isSuccess) {
                emit(ContentBo.Data(result.value.toEntity()))
            }
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
        }.flowOn(dispatcher)
    }

    class Params(
        val pageId: Page.Id,
        val flowNs: String,
    )
}
