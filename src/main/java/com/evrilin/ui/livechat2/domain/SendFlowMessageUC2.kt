/*
 * Sends a flow message to the live chat API as a cold flow that emits Loading, then Data carrying
 * the send data on success or Error on failure, with known API errors mapped to LiveChatException.
 */
package com.evrilin.ui.livechat2.domain

import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.data.api.dto.SendFlowDataDto
import com.evrilin.data.api.service.rest.LiveChatApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.livechat2.data.exceptions.asLiveChatExceptionOrThis

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SendFlowMessageUC2 @Inject constructor(
    private val api: LiveChatApi,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Not declared operator, so callers must write invoke(...) explicitly; nothing runs until the
     * flow is collected.
     */
    fun invoke(messageSendData: MessageSendDataBo.Flow): Flow<ContentBo<MessageSendDataBo.Flow>> = flow {
        emit(ContentBo.Loading)

        val requestBody = SendFlowDataDto(
            userId = messageSendData.conversationId.userId.asStringId(),
            flowNs = messageSendData.flow.ns,
            clientId = messageSendData.clientId
        )

        // Runs on the API dispatcher because flowOn below moves the whole flow body there; the
        // collector's context is unchanged.
        val result = api.sendFlow(messageSendData.conversationId.pageId.asStringId(), requestBody)
            .executeAsResult()
        if (result.isSuccess) {
            emit(ContentBo.Data(messageSendData))
        }
        result.exceptionOrNull()?.let {
            emit(ContentBo.Error(it.asLiveChatExceptionOrThis()))
        }
    }.flowOn(dispatcher)

}
