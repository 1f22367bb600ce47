/*
 * Loads one metric's per-contact results for an automation page as a flow of loading, data or
 * error states. The metric type becomes the API's string, the page id and limiter become request
 * values, and the response is mapped to its domain form.
 */
package com.evrilin.ui.automations.results.metrics.contacts.data

import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Page
import com.evrilin.ex.tryForResult
import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsApi
import com.evrilin.ui.automations.results.metrics.contacts.domain.AutomationTaltaRoBo
import com.evrilin.ui.automations.results.metrics.contacts.domain.AutomationTaltaRoRepository
import com.evrilin.ui.automations.results.metrics.contacts.domain.TaltaRoType

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

private const val CONTACTS_METRIC_TYPE = "contacts"

private const val CLICKS_METRIC_TYPE = "clicks"

private const val EMAILS_METRIC_TYPE = "emails"

class AutomationTaltaRoRepositoryImpl @Inject constructor(
    private val api: AutomationMetricsApi,
    @param:ApiDispatcher private val apiDispatcher: CoroutineDispatcher,
) : AutomationTaltaRoRepository {

    override fun getTaltaRo(
        limiter: Limiter,
        pageId: Page.Id,
        namespace: String,
        type: TaltaRoType,
    ): Flow<ContentBo<AutomationTaltaRoBo>> {
        // flowOn makes this block, request included, run on the API dispatcher instead of in the
        // collector's context.
        return flow {
            emit(ContentBo.Loading)

            // Request failures are emitted as an Error state instead of escaping the flow as an
            // exception, so collectors receive them after Loading.
            tryForResult {
                api.getTaltaRo(
                    pageId = pageId.asStringId(),
                    type = type.toStringType(),
                    namespace = namespace,
                    limiter = limiter.extract(),
                )
            }.onSuccess {
                emit(ContentBo.Data(it.toBo()))
            }.onFailure {
                emit(ContentBo.Error(throwable = it))
            }
        }.flowOn(apiDispatcher)
    }

    private fun TaltaRoType.toStringType(): String {
        return when (this) {
            // The API names the sends metric contacts, not sends.
            TaltaRoType.SENDS -> CONTACTS_METRIC_TYPE
            TaltaRoType.CLICKS -> CLICKS_METRIC_TYPE
            TaltaRoType.EMAILS -> EMAILS_METRIC_TYPE
        }
    }
}
