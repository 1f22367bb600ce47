/*
 * Sends a text or template message and, on success, caches the returned messages locally. It
 * follows the same flow shape as the location sender, emitting Loading and then Data or Error.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.data.repository.page.toEntity
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat.common.data.exceptions.asLiveChatExceptionOrThis
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendTextMessageUC2 @Inject constructor(
    private val remoteStore: PageRemoteStore,
    private val localStore: PageLocalStore
) {

    operator fun invoke(messageSendData: MessageSendDataBo.Text): Flow<ContentBo<MessageSendDataBo>> = flow {
        emit(ContentBo.Loading)
        // Unlike the location sender, the type, text, template name, language code and timestamp
        // all come from the send data without changes.
        val response = remoteStore.sendMessage(
            pageId = messageSendData.conversationId.pageId.asStringId(),
            msg = MessageToSendDto(
                userId = messageSendData.conversationId.userId.asStringId(),
                clientId = messageSendData.clientId,
                type = messageSendData.type,
                text = messageSendData.text,
                templateName = messageSendData.templateName,
                templateLanguageCode = messageSendData.templateLanguageCode,
                timestamp = messageSendData.timestamp
            ),
            channelId = messageSendData.channelId
        )

        // The response is mapped to its messages using the request's conversation and channel,
        // then written to the local store before Data is emitted.
        response
            .map { it.toEntity(messageSendData.conversationId, messageSendData.channelId).messages }
            .onSuccess { messages ->
                localStore.addMessages(messages)
                emit(ContentBo.Data(messageSendData))
            }
            .onFailure {
                // The failure path skips the local store and wraps the converted throwable in
                // Error.
                emit(ContentBo.Error(it.asLiveChatExceptionOrThis()))
            }
    }
}
