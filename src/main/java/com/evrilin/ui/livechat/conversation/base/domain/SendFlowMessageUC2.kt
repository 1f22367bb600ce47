/*
 * Sends a flow to a live chat user as a cold Flow. Each collection emits Loading, calls the API
 * once, and then emits Data on success or Error on failure. The work runs on the injected API
 * dispatcher.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import com.evrilin.data.api.dto.SendFlowDataDto
import com.evrilin.data.api.service.rest.LiveChatApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.livechat.common.data.exceptions.asLiveChatExceptionOrThis
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SendFlowMessageUC2 @Inject constructor(
    private val api: LiveChatApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(messageSendData: MessageSendDataBo.Flow): Flow<ContentBo<MessageSendDataBo.Flow>> =
        flow<ContentBo<MessageSendDataBo.Flow>> {
            emit(ContentBo.Loading)

            // The body carries the user id, the flow namespace and the client id; the page id is
            // passed to sendFlow separately.
            val request = SendFlowDataDto(
                userId = messageSendData.conversationId.userId.asStringId(),
                flowNs = messageSendData.flow.ns,
                clientId = messageSendData.clientId
            )
            val result = api.sendFlow(messageSendData.conversationId.pageId.asStringId(), request)
                .executeAsResult()
            // On success the original send data is echoed back as Data, so the caller can match
            // the result by its client id.
            if (result.isSuccess) {
                emit(ContentBo.Data(messageSendData))
            }
            // A failure is emitted as an Error value after asLiveChatExceptionOrThis conversion
            // instead of being rethrown to collectors.
            result.exceptionOrNull()?.let { emit(ContentBo.Error(it.asLiveChatExceptionOrThis())) }

        }.flowOn(dispatcher)
}
