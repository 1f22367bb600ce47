/*
 * Turns an LcMessage push into an incoming text LastMessage and writes it as the last message of
 * the conversation identified by the push's page and user ids.
 */
package com.evrilin.push

import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.InPayload
import com.evrilin.domain.entity.LastMessage
import com.evrilin.domain.entity.Message
import com.evrilin.push.domain.PushMessageBo

class UpdateConversationByPushUC(private val pageRepository: PageRepository) {

    suspend operator fun invoke(params: PushMessageBo.LcMessage) = pageRepository.updateConversationLastMessage(
        pageId = params.pageId,
        userId = params.userId,
        lastMessage = LastMessage(
            id = Message.Id(0),
            deliveryStatus = Message.DeliveryStatus.SENT,
            type = Message.Type.IN,
            payload = InPayload.Text(
                text = params.message
            ),
            channelId = params.channelId,
            timestamp = params.timestamp
        )
    )
}
