/*
 * Loads the flow behind a conversation starter, creating one on the server when the starter has no
 * flow namespace yet, and reports progress as a cold Flow of ContentBo states. Each collection
 * emits Loading, then Data with the mapped FlowEntity on success or Error on failure. The requests
 * run on the injected API dispatcher through flowOn.
 */
package com.evrilin.ui.automations.starters.edit.domain

import com.evrilin.data.api.dto.starters.ConversationStarterCreateFlowRequestDto
import com.evrilin.data.api.service.rest.FlowApi
import com.evrilin.data.api.service.rest.automation.IceBreakersApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.toEntity
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetOrCreateStarterFlowUC @Inject constructor(
    private val iceBreakersApi: IceBreakersApi,
    private val flowApi: FlowApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(params: Params): Flow<ContentBo<FlowEntity>> = flow {
        // Loading goes out before any request, so collectors can show progress at once.
        emit(ContentBo.Loading)
        // Without a flow namespace a new flow is created for the starter, otherwise the existing one is loaded
        val result = if (params.flowNs == null) {
            iceBreakersApi.createFlow(
                params.pageId.asStringId(),
                ConversationStarterCreateFlowRequestDto(
                    params.starterCaption,
                    params.channelId.name
                )
            ).executeAsResult { it.flow }
        } else {
            flowApi.getData(
                params.pageId.asStringId(),
                params.flowNs
            ).executeAsResult { it.flow }
        }
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value.toEntity()))
        }
        // The throwable is passed through checkAutomationsError, and its result is wrapped in
        // Error.
        result.exceptionOrNull()?.also {
            emit(ContentBo.Error(it.checkAutomationsError()))
        }
    }.flowOn(dispatcher)

    /**
     * The inputs for one call. flowNs picks between creating and loading, and starterCaption and
     * channelId are sent only when creating.
     */
    data class Params(
        val pageId: Page.Id,
        val starterCaption: String,
        val flowNs: String?,
        val channelId: ChannelId
    )
}
