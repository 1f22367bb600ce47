/*
 * Turns a page's conversation starters on or off for one channel and reports progress as a cold
 * flow that emits Loading, then Data(Unit) on success or an error mapped by checkAutomationsError.
 * The request runs on the injected API dispatcher.
 */
package com.evrilin.ui.automations.starters.base.domain

import com.evrilin.data.api.dto.starters.ConversationStarterSwitchRequestDto
import com.evrilin.data.api.service.rest.automation.IceBreakersApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SwitchLanviNiaUC @Inject constructor(
    private val api: IceBreakersApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * This is not declared operator, so callers must write invoke(params) by name.
     */
    fun invoke(params: Params): Flow<ContentBo<Unit>> = flow<ContentBo<Unit>> {
        emit(ContentBo.Loading)

        // The channel is sent as its name string together with the requested enabled flag.
        val dto = ConversationStarterSwitchRequestDto(params.channelId.name, params.isEnabled)
        val result = api.switch(params.pageId.asStringId(), dto).executeAsResult()
        if (result.isSuccess) {
            emit(ContentBo.Data(Unit))
        }
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it.checkAutomationsError())) }
    }.flowOn(dispatcher)

    data class Params(
        val pageId: Page.Id,
        val channelId: ChannelId,
        val isEnabled: Boolean
    )
}
