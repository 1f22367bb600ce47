/*
 * Asks the default-reply API to set up a reply for one page and channel, and reports progress as a
 * flow of ContentBo states. Each collection emits Loading first. It then emits Data with the
 * response mapped to a TriggerableFlowBo, or Error with the failure passed through the shared
 * automation mapper and the default-reply mapper. flowOn moves the emissions and the network call
 * upstream of it onto the injected API dispatcher.
 */
package com.evrilin.ui.automations.defaultreply.common.domain

import com.evrilin.data.api.dto.defaultreply.SetupDefaultReplyRequestDto
import com.evrilin.data.api.service.rest.automation.DefaultReplyApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo
import com.evrilin.ui.automations.common.domain.toBo

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetupDefaultReplyUC @Inject constructor(
    private val api: DefaultReplyApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    operator fun invoke(params: Params): Flow<ContentBo<TriggerableFlowBo>> = flow {
        emit(ContentBo.Loading)
        val result = api.setup(
            pageId = params.pageId.asStringId(),
            body = SetupDefaultReplyRequestDto(
                channel = params.channelId.name
            )
        ).executeAsResult()
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value.toBo()))
        }
        result.exceptionOrNull()?.let {
            // The automation mapper runs first, so the default-reply mapper only sees the
            // throwable that mapper returns.
            emit(ContentBo.Error(it.checkAutomationsError().checkDefaultReplyError()))
        }
    }.flowOn(dispatcher)

    data class Params(
        val pageId: Page.Id,
        val channelId: ChannelId,
    )
}
