/*
 * Deletes one conversation starter through the API and reports the outcome as a single flow
 * emission. The request runs on the injected API dispatcher, and a failure becomes an error value
 * instead of being thrown to the collector.
 */
package com.evrilin.ui.automations.starters.base.domain

import com.evrilin.data.api.dto.starters.ConversationStarterDeleteRequestDto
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

class DeleteConversationStarterUC @Inject constructor(
    private val api: IceBreakersApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(params: Params): Flow<ContentBo<Unit>> {
        return flow {
            // The page id is sent in the form given by asStringId, and the channel is sent by its
            // name.
            val result = api.delete(params.pageId.asStringId(), ConversationStarterDeleteRequestDto(params.starterId, params.channelId.name))
                .executeAsResult()
            if (result.isSuccess) {
                emit(ContentBo.Data(Unit))
            }
            // Only one of the two emits runs, because a result is either a success or a failure.
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it.checkAutomationsError())) }
        }.flowOn(dispatcher)
    }

    class Params(
        val pageId: Page.Id,
        val starterId: Long,
        val channelId: ChannelId,
    )
}
