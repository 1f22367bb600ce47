/*
 * Turns the default reply on or off for one channel of a page. The flow emits Loading, then sends
 * the channel name and the wanted enabled state on the API dispatcher. It ends with Data holding
 * the requested state on success, or Error with the failure.
 */
package com.evrilin.ui.automations.base.domain

import com.evrilin.data.api.dto.defaultreply.DefaultReplySwitchDto
import com.evrilin.data.api.service.rest.automation.DefaultReplyApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.executeAsResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SwitchDefaultReplyUC @Inject constructor(
    private val defaultReplyApi: DefaultReplyApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(params: Params): Flow<ContentBo<Boolean>> = flow {
        emit(ContentBo.Loading)

        defaultReplyApi.switch(
            pageId = params.pageId.asStringId(),
            body = DefaultReplySwitchDto(
                channel = params.channelId.name,
                enabled = params.enabled,
            )
        ).executeAsResult().onSuccess {
            // Emits the requested value rather than anything read from the response, so the
            // emitted state is what the caller asked for.
            emit(ContentBo.Data(params.enabled))
        }.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }.flowOn(dispatcher)

    /**
     * Groups the target page, channel and wanted state; the channel is sent as channelId.name.
     */
    class Params(
        val pageId: Page.Id,
        val channelId: ChannelId,
        val enabled: Boolean,
    )
}
