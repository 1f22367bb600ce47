/*
 * Sends a location message to a page conversation through the remote store and caches the returned
 * messages locally on success. The flow emits Loading first, then Data or Error depending on the
 * result from sendMessage.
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

class SendLocationMessageUC @Inject constructor(
    private val remoteStore: PageRemoteStore,
    private val localStore: PageLocalStore
) {

    operator fun invoke(messageSendData: MessageSendDataBo.Location): Flow<ContentBo<MessageSendDataBo>> = flow {
        emit(ContentBo.Loading)

        // Coordinates are sent as their toString text, so 52.5 becomes "52.5". The type is always
        // the literal location and is not read from the send data.
        val response = remoteStore.sendMessage(
            pageId = messageSendData.conversationId.pageId.asStringId(),
            msg = MessageToSendDto(
                userId = messageSendData.conversationId.userId.asStringId(),
                clientId = messageSendData.clientId,
                type = "location",
                location = MessageToSendDto.Location(
                    latitude = messageSendData.latitude.toString(),
                    longitude = messageSendData.longitude.toString(),
                    name = messageSendData.name,
                    address = messageSendData.address
                )
            ),
            channelId = messageSendData.channelId
        )

        // Only the messages of the mapped entity are kept, keyed by the same conversation and
        // channel as the request.
        response
            .map { it.toEntity(messageSendData.conversationId, messageSendData.channelId).messages }
            .onSuccess { messages ->
                localStore.addMessages(messages)
                // Messages are stored before Data is emitted, and Data carries the caller's input
                // rather than the server reply.
                emit(ContentBo.Data(messageSendData))
            }
            .onFailure {
                // On failure nothing is written locally; the throwable goes through
                // asLiveChatExceptionOrThis before being wrapped in Error.
                emit(ContentBo.Error(it.asLiveChatExceptionOrThis()))
            }
    }
}
