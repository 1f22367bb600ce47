/*
 * Changes a page's default-reply type on one channel through DefaultReplyApi.changeType and
 * reports progress as a Flow of ContentBo. flowOn applies the injected @ApiDispatcher dispatcher
 * to the flow block, so the request runs there while the collector keeps its own context. The flow
 * is cold: each collection sends the request again.
 */
package com.evrilin.ui.automations.defaultreply.trigger.domain

import com.evrilin.data.api.dto.defaultreply.DefaultReplyTypeRequestDto
import com.evrilin.data.api.service.rest.automation.DefaultReplyApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.automation.DefaultReplyTypeBo
import com.evrilin.domain.entity.automation.asStringValue
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.automations.base.domain.checkAutomationsError
import com.evrilin.ui.automations.defaultreply.common.domain.checkDefaultReplyError

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetDefaultReplyTypeUC @Inject constructor(
    private val api: DefaultReplyApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Emits Loading, then Data with the requested type once the server accepted it (the reply has
     * no body), or Error mapped as the other default-reply calls map it.
     */
    operator fun invoke(params: Params): Flow<ContentBo<DefaultReplyTypeBo>> = flow {
        emit(ContentBo.Loading)
        // The body carries the channel as channelId.name and the type converted by asStringValue.
        // The page id is sent as its string form.
        val result = api.changeType(
            pageId = params.pageId.asStringId(),
            body = DefaultReplyTypeRequestDto(
                channel = params.channelId.name,
                type = params.type.asStringValue(),
            )
        ).executeAsResult()
        // onSuccess and exceptionOrNull on a Result are mutually exclusive, so exactly one of Data
        // or Error follows Loading.
        result.onSuccess {
            emit(ContentBo.Data(params.type))
        }
        result.exceptionOrNull()?.let {
            // The failure is passed through checkAutomationsError first, then
            // checkDefaultReplyError; SwitchSkipStoryRepliesUC uses the same chain.
            emit(ContentBo.Error(it.checkAutomationsError().checkDefaultReplyError()))
        }
    }.flowOn(dispatcher)

    /**
     * Everything one change needs: which page, which type to set, and on which channel.
     */
    data class Params(
        val pageId: Page.Id,
        val type: DefaultReplyTypeBo,
        val channelId: ChannelId,
    )
}
