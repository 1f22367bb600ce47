/*
 * Connects PageRemoteStore's API operations to the functions and classes that carry them out, and
 * converts conversation DTO enums into domain values. The *OnApi functions forward to a
 * conversation loader, to a send that takes the channel id, and to the image and file uploads, all
 * returning Result. Each send* function runs one channel's sender class and returns the Retrofit
 * Response as it is. threadStatus and toChannel give the server's string for each enum constant,
 * its @Json name read by reflection or else the constant name, so the domain Status.of lookups
 * receive the same text as the wire.
 */
package com.evrilin.data.repository.page

import android.net.Uri
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.api.dto.ConversationChunkDto
import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.data.api.dto.ConversationStatusDto
import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.data.api.service.rest.AttachApi
import com.evrilin.data.api.service.rest.LiveChatApi
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Limiter
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.util.Result
import com.squareup.moshi.Json
import retrofit2.Response
import com.evrilin.data.repository.page.sendMessage as sendMessageByChannel
import com.evrilin.data.repository.page.uploadFile as uploadFileToApi
import com.evrilin.data.repository.page.uploadImage as uploadImageToApi

// The API steps PageRemoteStore's methods hand on to (its liveChatApi/attachApi are the ones passed here);
// each step's body lives in its PageRemoteStore* piece.

internal suspend fun PageRemoteStore.loadConversationsOnApi(
    filter: ConversationFilterBo,
    liveChatApi: LiveChatApi,
    labelId: ConversationLabelBo.Id?,
    limiter: Limiter,
    pageId: String,
    limit: Int?,
): Result<ConversationChunkDto> = PageRemoteStoreLoadConversations2(filter, this, labelId, limiter, pageId, limit)()

/**
 * Forwards to the same-package sendMessage through the alias sendMessageByChannel, passing
 * channelId, pageId and msg on together.
 */
internal suspend fun PageRemoteStore.sendMessageOnApi(
    channelId: ChannelId,
    liveChatApi: LiveChatApi,
    pageId: String,
    msg: MessageToSendDto,
): Result<MessageChunkDto> = sendMessageByChannel(channelId, pageId, msg)

/**
 * Hands the image Uri and the page id to the same-package uploadImage, imported as
 * uploadImageToApi, and its Result is returned as it is.
 */
internal suspend fun PageRemoteStore.uploadImageOnApi(
    imageUri: Uri,
    attachApi: AttachApi,
    pageId: String,
): Result<AttachmentDto.Image> = uploadImageToApi(imageUri, pageId)

/**
 * A null name is passed on unchanged to the same-package uploadFile, imported as uploadFileToApi,
 * together with the Uri and the page id.
 */
internal suspend fun PageRemoteStore.uploadFileOnApi(
    name: String?,
    uri: Uri,
    attachApi: AttachApi,
    pageId: String,
): Result<AttachmentDto.File> = uploadFileToApi(name, uri, pageId)

// One send per channel endpoint (the channel pieces); the raw response is checked by the caller.
internal suspend fun PageRemoteStore.sendFacebook(pageId: String, msg: MessageToSendDto): Response<MessageChunkDto> =
    PageRemoteStoreSendMessage(this, pageId, msg)()

/**
 * Each call constructs a new PageRemoteStoreSendSms bound to this store and invokes it once. The
 * Response comes back untouched.
 */
internal suspend fun PageRemoteStore.sendSms(pageId: String, msg: MessageToSendDto): Response<MessageChunkDto> =
    PageRemoteStoreSendSms(this, pageId, msg)()

internal suspend fun PageRemoteStore.sendWhatsapp(pageId: String, msg: MessageToSendDto): Response<MessageChunkDto> =
    PageRemoteStoreSendWhatsapp(this, pageId, msg)()

internal suspend fun PageRemoteStore.sendInstagram(pageId: String, msg: MessageToSendDto): Response<MessageChunkDto> =
    PageRemoteStoreSendInstagram(this, pageId, msg)()

internal suspend fun PageRemoteStore.sendTelegram(pageId: String, msg: MessageToSendDto): Response<MessageChunkDto> =
    PageRemoteStoreSendTelegram(this, pageId, msg)()

/**
 * Works like the other channel senders: a new PageRemoteStoreSendTikTok is built for this store
 * and invoked once per call.
 */
internal suspend fun PageRemoteStore.sendTikTok(pageId: String, msg: MessageToSendDto): Response<MessageChunkDto> =
    PageRemoteStoreSendTikTok(this, pageId, msg)()

/**
 * The thread status as the server writes it ("opened"/"closed"), the form Conversation.Status.of reads.
 */
val ConversationDto.threadStatus: String
    get() = status.jsonName

/**
 * The conversation's channel as the domain holds it; each status goes over by its server string, so an
 * unknown one stays Unknown.
 */
fun ConversationDto.Channel.toChannel(): Conversation.Channel = when (this) {
    is ConversationDto.Channel.Facebook ->
        Conversation.Channel.Facebook(isEnabled, Conversation.Channel.Facebook.Status.of(status.jsonName), optIn)
    is ConversationDto.Channel.FbGuestChat ->
        Conversation.Channel.FbGuestChat(isEnabled, Conversation.Channel.FbGuestChat.Status.of(status.jsonName))
    is ConversationDto.Channel.Instagram ->
        Conversation.Channel.Instagram(isEnabled, Conversation.Channel.Instagram.Status.of(status.jsonName))
    is ConversationDto.Channel.Sms ->
        Conversation.Channel.Sms(isEnabled, Conversation.Channel.Sms.Status.of(status.jsonName))
    is ConversationDto.Channel.Telegram ->
        Conversation.Channel.Telegram(isEnabled, Conversation.Channel.Telegram.Status.of(status.jsonName))
    is ConversationDto.Channel.TikTok ->
        Conversation.Channel.TikTok(isEnabled, Conversation.Channel.TikTok.Status.of(status.jsonName))
    is ConversationDto.Channel.Whatsapp ->
        Conversation.Channel.Whatsapp(isEnabled, Conversation.Channel.Whatsapp.Status.of(status.jsonName))
    // Unknown is matched by equality, not by type, and maps to the fixed text "unknown" instead of
    // any server string.
    ConversationDto.Channel.Unknown -> Conversation.Channel.Unknown("unknown")
}

/** The name the server uses for this constant (its @Json name). */
private val Enum<*>.jsonName: String
    get() = declaringJavaClass.getField(name).getAnnotation(Json::class.java)?.name ?: name
