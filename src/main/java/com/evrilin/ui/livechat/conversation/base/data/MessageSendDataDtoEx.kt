package com.evrilin.ui.livechat.conversation.base.data

import android.net.Uri
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.toBo
import com.evrilin.domain.entity.toDto
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo

/**
 * The stored form of a pending send (the row MessageSendDataDao keeps): sendId and message at the
 * top level, the subtype's own fields in AdditionalData, the channel by its name, URIs as strings.
 */
fun MessageSendDataBo.toDto(): MessageSendDataDto = MessageSendDataDto(
    sendId,
    message,
    when (this) {
        is MessageSendDataBo.Text -> MessageSendDataDto.AdditionalData.Text(
            text, channelId.name, timestamp, templateName, templateLanguageCode, type
        )
        is MessageSendDataBo.Image -> MessageSendDataDto.AdditionalData.Image(channelId.name, imageUri.toString())
        is MessageSendDataBo.Flow -> MessageSendDataDto.AdditionalData.Flow(flow.toDto())
        is MessageSendDataBo.File -> MessageSendDataDto.AdditionalData.File(channelId.name, fileUri.toString(), fileName)
        is MessageSendDataBo.Location -> MessageSendDataDto.AdditionalData.Location(
            channelId.name, timestamp, latitude, longitude, name, address
        )
    }
)

/**
 * Rebuilds the send of the stored kind; clientId and conversationId come from the message (a
 * missing clientId becomes "").
 */
fun MessageSendDataDto.toBo(): MessageSendDataBo {
    val clientId = message.clientId.orEmpty()
    return when (val data = additionalData) {
        is MessageSendDataDto.AdditionalData.Text -> MessageSendDataBo.Text(
            sendId, clientId, message.conversationId, message, data.text, ChannelId.of(data.channel),
            data.timestamp, data.templateName, data.templateLanguageCode, data.type
        )
        is MessageSendDataDto.AdditionalData.Flow -> MessageSendDataBo.Flow(
            sendId, clientId, message.conversationId, message, data.flow.toBo()
        )
        is MessageSendDataDto.AdditionalData.Image -> MessageSendDataBo.Image(
            sendId, clientId, message.conversationId, message, ChannelId.of(data.channel), Uri.parse(data.imageUri)
        )
        is MessageSendDataDto.AdditionalData.File -> MessageSendDataBo.File(
            sendId, clientId, message.conversationId, message, ChannelId.of(data.channel), Uri.parse(data.fileUri),
            data.fileName
        )
        is MessageSendDataDto.AdditionalData.Location -> MessageSendDataBo.Location(
            sendId, clientId, message.conversationId, message, ChannelId.of(data.channel), data.timestamp,
            data.latitude, data.longitude, data.name, data.address
        )
    }
}
