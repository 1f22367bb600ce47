package com.evrilin.ui.livechat2.data

import android.net.Uri
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.toBo
import com.evrilin.domain.entity.toDto
import com.evrilin.ui.livechat2.domain.MessageSendDataBo

/**
 * Builds the DTO: sendId and message stay at the top level, and the subtype's own fields go into
 * AdditionalData. The channel is stored by its name and URIs as strings. The when is exhaustive,
 * so a new MessageSendDataBo subtype needs a branch here and in toBo.
 */
fun MessageSendDataBo.toDto(): MessageSendDataDto {
    return MessageSendDataDto(
        sendId,
        message,
        when (this) {
            is MessageSendDataBo.Text -> MessageSendDataDto.AdditionalData.Text(
                text,
                channelId.name,
                timestamp,
                templateName,
                templateLanguageCode,
                type
            )
            is MessageSendDataBo.Image -> MessageSendDataDto.AdditionalData.Image(
                channelId.name,
                imageUri.toString()
            )
            is MessageSendDataBo.Flow -> MessageSendDataDto.AdditionalData.Flow(
                flow.toDto()
            )
            is MessageSendDataBo.File -> MessageSendDataDto.AdditionalData.File(
                channelId.name,
                fileUri.toString(),
                fileName
            )
            is MessageSendDataBo.Location -> MessageSendDataDto.AdditionalData.Location(
                channelId.name,
                timestamp,
                latitude,
                longitude,
                name,
                address
            )
        }
    )
}

/**
 * Rebuilds the subtype that matches the AdditionalData kind. clientId and conversationId are not
 * stored separately but taken from message, and a null clientId becomes "". ChannelId.of must
 * accept what channelId.name produced.
 */
fun MessageSendDataDto.toBo(): MessageSendDataBo {
    // A local val lets the smart cast to each AdditionalData subtype apply.
    return when (val additionalData = this.additionalData) {
        is MessageSendDataDto.AdditionalData.Flow -> MessageSendDataBo.Flow(
            sendId,
            message.clientId.orEmpty(),
            message.conversationId,
            message,
            additionalData.flow.toBo()
        )
        is MessageSendDataDto.AdditionalData.Image -> MessageSendDataBo.Image(
            sendId,
            message.clientId.orEmpty(),
            message.conversationId,
            message,
            ChannelId.of(additionalData.channel),
            Uri.parse(additionalData.imageUri)
        )
        is MessageSendDataDto.AdditionalData.Text -> MessageSendDataBo.Text(
            sendId,
            message.clientId.orEmpty(),
            message.conversationId,
            message,
            additionalData.text,
            ChannelId.of(additionalData.channel),
            additionalData.timestamp,
            additionalData.templateName,
            additionalData.templateLanguageCode,
            additionalData.type
        )
        is MessageSendDataDto.AdditionalData.File -> MessageSendDataBo.File(
            sendId,
            message.clientId.orEmpty(),
            message.conversationId,
            message,
            ChannelId.of(additionalData.channel),
            Uri.parse(additionalData.fileUri),
            additionalData.fileName
        )
        is MessageSendDataDto.AdditionalData.Location -> MessageSendDataBo.Location(
            sendId,
            message.clientId.orEmpty(),
            message.conversationId,
            message,
            ChannelId.of(additionalData.channel),
            additionalData.timestamp,
            additionalData.latitude,
            additionalData.longitude,
            additionalData.name,
            additionalData.address
        )
    }
}
