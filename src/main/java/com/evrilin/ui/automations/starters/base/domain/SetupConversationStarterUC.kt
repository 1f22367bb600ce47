/*
 * Publishes a conversation starter for a page as a cold flow of UI states: collecting it emits
 * Loading, sends the page id and a request built from Params to the IceBreakersApi publish call,
 * then emits the mapped starter or an error. The work runs on the injected API dispatcher, and
 * each new collection repeats the request.
 */
package com.evrilin.ui.automations.starters.base.domain

import com.evrilin.data.api.dto.starters.CreateOrUpdateConversationStarterRequestDto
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

class SetupConversationStarterUC @Inject constructor(
    private val api: IceBreakersApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * As an operator, it lets callers write useCase(params), and nothing runs until the returned
     * flow is collected.
     */
    operator fun invoke(params: Params): Flow<ContentBo<ConversationStarterBo>> = flow<ContentBo<ConversationStarterBo>> {
        emit(ContentBo.Loading)

        val result = api.publish(
            params.pageId.asStringId(),
            CreateOrUpdateConversationStarterRequestDto(
                params.starterId,
                params.caption,
                params.flowNs,
                params.channelId.name
            )
        ).executeAsResult()
        if (result.isSuccess) {
            emit(ContentBo.Data(result.value.conversationStarter.toBo()))
        }
        // Any failure carried by the result is passed through checkAutomationsError before it is
        // emitted.
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it.checkAutomationsError())) }
    }.flowOn(dispatcher)

    data class Params(
        val pageId: Page.Id,
        val starterId: Long?,
        val caption: String,
        val flowNs: String,
        val channelId: ChannelId
    )
}
