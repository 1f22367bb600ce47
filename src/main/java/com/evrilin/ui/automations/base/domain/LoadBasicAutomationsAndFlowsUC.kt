/*
 * Loads a page's flows and basic automations in parallel and streams the result as ContentBo
 * states, always Loading first and then either Data or Error. Only the flows result decides
 * between Data and Error, while a failed automations load is carried as null. The repository work
 * runs on the injected API dispatcher through flowOn.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.data.repository.flow.FlowRepository
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.entity.Page
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadBasicAutomationsAndFlowsUC @Inject constructor(
    private val flowRepository: FlowRepository,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(params: Params): Flow<ContentBo<FlowsAndAutomations>> = flow {
        emit(ContentBo.Loading)
        // coroutineScope waits for both async calls, and if either throws instead of returning a
        // failure Result, the other is cancelled and the exception leaves the flow.
        coroutineScope {
            val flowsDeferred = async { flowRepository.getFlows(pageId = params.pageId) }
            val basicAutomationsDeferred = async { flowRepository.getBasicAutomations(pageId = params.pageId) }
            // Both requests are already running, so awaiting them one after the other costs only
            // the time of the slower one.
            val flows = flowsDeferred.await()
            val automations = basicAutomationsDeferred.await()
            flows.onSuccess { flowChunk ->
                val hasCustomFlows = flowChunk.hasCustomFlows()
                emit(
                    ContentBo.Data(
                        value = FlowsAndAutomations(
                            automations = automations.getOrNull(),
                            flows = flowChunk,
                            hasCustomFlows = hasCustomFlows
                        )
                    )
                )
            }.onFailure { exception ->
                emit(ContentBo.Error(throwable = exception))
            }
        }
    }.flowOn(dispatcher)

    data class Params(val pageId: Page.Id, val channelId: ChannelId)

    data class FlowsAndAutomations(
        val automations: BasicAutomationsBo?,
        val flows: FlowChunk,
        val hasCustomFlows: Boolean,
    )
}

// Any folder, or any flow that isn't a system flow, counts as custom content.
internal fun FlowChunk.hasCustomFlows(): Boolean =
    folders.isNotEmpty() || flows.any { !it.isSystem }
