/*
 * Turns the general metrics request into a cold flow that emits Loading first, then either the
 * mapped data or the error, with the network call running on the injected API dispatcher.
 */
package com.evrilin.ui.automations.results.metrics.common.data

import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.tryForResult
import com.evrilin.ui.automations.results.metrics.common.domain.AutomationMetricsBo
import com.evrilin.ui.automations.results.metrics.common.domain.AutomationMetricsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class AutomationMetricsRepositoryImpl @Inject constructor(
    private val api: AutomationMetricsApi,
    @ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) : AutomationMetricsRepository {

    /**
     * Each new collection runs the request again, because the flow builder is cold.
     */
    override fun loadMetrics(pageId: Page.Id, namespace: String): Flow<ContentBo<AutomationMetricsBo>> = flow {
        emit(ContentBo.Loading)
        // The API call runs inside tryForResult, so an exception from it is wrapped in the result
        // instead of being thrown out of the flow.
        val result = tryForResult { api.loadMetrics(pageId.asStringId(), namespace) }
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value.toBo()))
        }
        // This check is separate from isSuccess, so a failure emits Error right after Loading.
        result.exceptionOrNull()?.let { error -> emit(ContentBo.Error(error)) }
    }.flowOn(apiDispatcher)
}
