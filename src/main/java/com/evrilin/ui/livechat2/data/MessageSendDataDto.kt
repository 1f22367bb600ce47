/*
 * Converts an outgoing message between its domain form, MessageSendDataBo, and a serializable form
 * made of a send id, the Message and a per-kind payload. toDto flattens each Bo subtype into the
 * matching AdditionalData subclass, turning ChannelId into its name and Uri into a string. toBo
 * reverses this, rebuilding ChannelId with ChannelId.of and Uri with Uri.parse, and taking
 * clientId and conversationId from the message. Both when expressions must cover the same five
 * kinds, so adding a Bo subtype needs a new AdditionalData subclass and a branch in each function.
 */
package com.evrilin.ui.livechat2.data

import com.evrilin.data.api.dto.FlowShortDto
import com.evrilin.domain.entity.Message
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.net.Uri
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.toBo
import com.evrilin.domain.entity.toDto
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo

/**
 * sendId and message are common to every kind, while additionalData holds only the fields of one
 * message kind.
 */
data class MessageSendDataDto(
    val sendId: Long,
    val message: Message,
    val additionalData: AdditionalData,
) {

    sealed class AdditionalData {
        /**
         * The property type is written under the key textType. The template fields default to
         * null, so a payload without those keys still decodes.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            @Json(name = "text") val text: String,
            @Json(name = "channel") val channel: String,
            @Json(name = "timestamp") val timestamp: Long,
            @Json(name = "templateName") val templateName: String? = null,
            @Json(name = "templateLanguageCode") val templateLanguageCode: String? = null,
            @Json(name = "textType") val type: String,
        ) : AdditionalData()

        /**
         * imageUri holds the Uri's string form, which toBo parses back with Uri.parse.
         */
        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "channel") val channel: String,
            @Json(name = "imageUri") val imageUri: String,
        ) : AdditionalData()

        /**
         * Only address is optional. A missing address decodes as null.
         */
        @JsonClass(generateAdapter = true)
        data class Location(
            @Json(name = "channel") val channel: String,
            @Json(name = "timestamp") val timestamp: Long,
            @Json(name = "latitude") val latitude: Double,
            @Json(name = "longitude") val longitude: Double,
            @Json(name = "name") val name: String,
            @Json(name = "address") val address: String? = null,
        ) : AdditionalData()

        /**
         * Flow has no channel or timestamp and only nests the flow's short DTO.
         */
        @JsonClass(generateAdapter = true)
        data class Flow(
            @Json(name = "flow") val flow: FlowShortDto,
        ) : AdditionalData()

        /**
         * fileName may be absent and then decodes as null.
         */
        @JsonClass(generateAdapter = true)
        data class File(
            @Json(name = "channel") val channel: String,
            @Json(name = "fileUri") val fileUri: String,
            @Json(name = "fileName") val fileName: String? = null,
        ) : AdditionalData()
    }
}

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
 * The payload is bound to a local so each branch can read its subtype's fields. A null
 * message.clientId becomes an empty string through orEmpty, so it comes back as empty rather than
 * null.
 */
fun MessageSendDataDto.toBo(): MessageSendDataBo {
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
