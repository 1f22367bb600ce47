/*
 * Loads a page's flows and one channel's automations as a flow of ContentBo states, running both
 * requests concurrently on the API dispatcher. Loading is emitted first. Once both requests
 * finish, the flows result decides the outcome. On success, Data combines both results, and the
 * automations outcome is kept as its own wrapper. A failed flows result yields Error instead.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.data.api.service.rest.FlowApi
import com.evrilin.data.api.service.rest.automation.AutomationApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.FlowChunk
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.toEntity
import com.evrilin.ex.executeAsResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadAutomationsAndFlowsUC @Inject constructor(
    private val automationApi: AutomationApi,
    private val flowApi: FlowApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher
) {
  fun invoke(params: Params): Flow<ContentBo<FlowsAndAutomations>> = flow {
    emit(ContentBo.Loading)

    coroutineScope {
      // Flows and automations are requested in parallel
      val flowsDeferred = async {
        flowApi.list(params.pageId.asStringId()).executeAsResult()
      }
      val automationsDeferred = async {
        automationApi.automation(params.pageId.asStringId(), params.channelId.name)
            .executeAsResult()
      }

      // Both requests are awaited before branching, so a slow automations request also delays
      // reporting a flows failure.
      val flowsResult = flowsDeferred.await()
      val automationsResult = automationsDeferred.await()

      if (flowsResult.isSuccess) {
        val flows = flowsResult.value.toEntity()
        FlowsAndAutomations(
            automations = mapOf(
                params.channelId to automationsResult.toDataWrapperBo()
                    .mapData { it.toBo() }
                    .mapError { it.checkAutomationsError() }
            ),
            flows = flows,
            hasCustomFlows = flows.hasCustomFlows()
        ).let { emit(ContentBo.Data(it)) }
      }
      // The Error is emitted when the flows result carries an exception.
      flowsResult.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }
  }.flowOn(dispatcher)

  data class Params(val pageId: Page.Id, val channelId: ChannelId)

  /**
   * Here the automations map always holds one entry, keyed by the requested channel.
   */
  data class FlowsAndAutomations(
      val automations: Map<ChannelId, DataWrapperBo<AutomationsBo>>,
      val flows: FlowChunk,
      val hasCustomFlows: Boolean
  )
}

// FlowChunk.hasCustomFlows() is declared once, in LoadBasicAutomationsAndFlowsUC.kt.
