/*
 * Describes one outgoing chat message as one of five variants: text, file, image, location or
 * flow. Each variant overrides the four shared properties and passes the same values to the sealed
 * parent. Code holding the base type can therefore read the send id, client id, conversation and
 * message without knowing the variant. Because the hierarchy is sealed, a when expression over it
 * can be exhaustive without an else branch.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import android.net.Uri
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.Message

/**
 * The shared properties are open so each data class can redeclare them as constructor parameters,
 * which puts them into the generated equals, hashCode and copy.
 */
sealed class MessageSendDataBo(
    open val sendId: Long,
    open val clientId: String,
    open val conversationId: Conversation.Id,
    open val message: Message,
) {

    /**
     * templateName and templateLanguageCode default to null, but type has no default and must
     * always be supplied.
     */
    data class Text(
        override val sendId: Long,
        override val clientId: String,
        override val conversationId: Conversation.Id,
        override val message: Message,
        val text: String,
        val channelId: ChannelId,
        val timestamp: Long,
        val templateName: String? = null,
        val templateLanguageCode: String? = null,
        val type: String,
    ) : MessageSendDataBo(sendId, clientId, conversationId, message)

    /**
     * References the file by Uri rather than holding its bytes; fileName may be left null.
     */
    data class File(
        override val sendId: Long,
        override val clientId: String,
        override val conversationId: Conversation.Id,
        override val message: Message,
        val channelId: ChannelId,
        val fileUri: Uri,
        val fileName: String? = null,
    ) : MessageSendDataBo(sendId, clientId, conversationId, message)

    data class Image(
        override val sendId: Long,
        override val clientId: String,
        override val conversationId: Conversation.Id,
        override val message: Message,
        val channelId: ChannelId,
        val imageUri: Uri,
    ) : MessageSendDataBo(sendId, clientId, conversationId, message)

    /**
     * name is required while address may be null.
     */
    data class Location(
        override val sendId: Long,
        override val clientId: String,
        override val conversationId: Conversation.Id,
        override val message: Message,
        val channelId: ChannelId,
        val timestamp: Long,
        val latitude: Double,
        val longitude: Double,
        val name: String,
        val address: String? = null,
    ) : MessageSendDataBo(sendId, clientId, conversationId, message)

    /**
     * Unlike the other variants, carries no channelId of its own.
     */
    data class Flow(
        override val sendId: Long,
        override val clientId: String,
        override val conversationId: Conversation.Id,
        override val message: Message,
        val flow: FlowShortBo,
    ) : MessageSendDataBo(sendId, clientId, conversationId, message)
}
