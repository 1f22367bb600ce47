/*
 * Builds outgoing chat messages of several kinds (text, flow, image, audio, file, location) for
 * one conversation and channel, records each as pending send data in a shared repository, and
 * hands it to a per-kind sender whose progress comes back as a ContentBo flow. The init block
 * mirrors the repository's pending list into messagesToSend, drops pending entries once messages
 * with matching clientIds appear in the conversation, and keeps sendId current. Each send method
 * creates an OUT message with SENDING status, and on a content error most of them mark the entry
 * ERROR. The matching resend methods switch the stored entry back to SENDING with a fresh
 * timestamp and run the same sender again. Nothing is sent until the returned flow is collected.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import android.net.Uri
import com.evrilin.design.base.randomId
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.FlowShortBo
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Payload
import com.evrilin.domain.entity.Sender
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentError
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.usecase.SendImageMessageV2UC
import com.evrilin.domain.usecase.observe.ObserveMessagesV2UC
import com.evrilin.kotlin.ex.setInnerValue
import com.evrilin.ui.conversation.flow.trackSendFlowError
import com.evrilin.ui.conversation.flow.trackSendFlowStart
import com.evrilin.ui.conversation.flow.trackSendFlowSuccess
import com.mobile.analytics.Analytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Per-conversation sender built through Factory; the four assisted arguments fix which
 * conversation, channel and sender identity every message gets. The three collections started in
 * init run in coroutineScope, so they stop only when that scope is cancelled.
 */
class SendMessagesUC @AssistedInject constructor(
    @Assisted private val conversationId: Conversation.Id,
    @Assisted private val channelId: ChannelId,
    @Assisted private val sender: Sender,
    @Assisted private val coroutineScope: CoroutineScope,
    private val analytics: Analytics,
    private val sendTextMessageUC: SendTextMessageUC2,
    private val sendFlowMessageUC: SendFlowMessageUC2,
    private val observeMessagesV2UC: ObserveMessagesV2UC,
    private val sendImageMessageUC: SendImageMessageV2UC,
    private val sendLocationMessageUC: SendLocationMessageUC,
    private val sendFileMessageRepository: SendFileMessageRepository,
    private val sendingMessagesRepository: SendingMessagesRepository
) {
    /**
     * Pending outgoing messages as a list wrapped in IndexedValue, starting empty at index 0; its
     * list is replaced through setInnerValue from the repository's send data, not by the send
     * methods directly.
     */
    val messagesToSend = MutableStateFlow(IndexedValue(0, emptyList<Message>()))
    /**
     * Id stamped on each new Message and its send data; it is copied from the repository's send-id
     * flow, so anything built before that flow first emits gets 0.
     */
    private var sendId = 0L

    /**
     * Messages arriving in the conversation carry the clientId given at send time, and that id is
     * what links them to pending entries.
     */
    init {
        // Pending send data is dropped once its messages show up in the conversation
        observeMessagesV2UC(
            ObserveMessagesV2UC.Params(
                conversationId = conversationId,
                channelId = channelId,
                ignoreSystemMessages = false
            )
        )
            .onEach { messages ->
                sendingMessagesRepository.removeSendMessageData(
                    messages.mapNotNull { it.clientId }
                )
            }
            .launchIn(coroutineScope)

        // Each emission replaces the whole pending list with the Message held in every send data
        // entry, including entries already marked ERROR.
        sendingMessagesRepository.observeMessageSendData(
            conversationId = conversationId,
            channelId = channelId
        )
            .onEach { messages -> messagesToSend.setInnerValue(messages.map { it.message }) }
            .launchIn(coroutineScope)

        // Collected asynchronously, so sendId may lag the repository briefly; send methods read
        // whatever value was last stored.
        sendingMessagesRepository.observeSendId()
            .onEach { sendId = it }
            .launchIn(coroutineScope)
    }

    /**
     * Cold flow: the lookup runs only on collection and emits exactly one value, null when the
     * repository holds nothing for that clientId.
     */
    fun getMessageSendData(clientId: String): Flow<MessageSendDataBo?> {
        return flow { emit(sendingMessagesRepository.getMessageSendData(clientId)) }
    }

    /**
     * A caller-supplied clientId is kept as the message id, which lets the sent message be matched
     * to a known entry; when it is null a random one is generated.
     */
    fun sendTextMessage(
        clientId: String? = null,
        text: String,
        templateName: String? = null,
        templateLanguageCode: String? = null,
        type: String = "text"
    ): Flow<ContentBo<MessageSendDataBo>> {
        val messageClientId = clientId ?: randomId()
        // Only SMS gets its own payload type; Facebook and every other channel send plain
        // OutPayload.Text.
        val payload = when (channelId) {
            ChannelId.Facebook -> OutPayload.Text(text = text)
            ChannelId.Sms -> OutPayload.Sms(text = text)
            else -> OutPayload.Text(text = text)
        }
        val message = createNewOutMessage(
            id = sendId,
            clientId = messageClientId,
            payload = payload,
            channelId = channelId
        )
        // Template name, language code and type are carried only in the send data, not in the
        // message payload.
        val sendData = MessageSendDataBo.Text(
            sendId = sendId,
            clientId = messageClientId,
            conversationId = conversationId,
            message = message,
            text = text,
            channelId = channelId,
            timestamp = System.currentTimeMillis(),
            templateName = templateName,
            templateLanguageCode = templateLanguageCode,
            type = type
        )
        // onStart stores the send data before the sender flow starts, so the optimistic message
        // appears in messagesToSend while sending; after an error the entry stays stored with
        // ERROR status, which is what the resend methods later look up by clientId.
        return sendTextMessageUC(sendData)
            .onStart { sendingMessagesRepository.addMessageSendData(sendData) }
            .onContentError {
                sendingMessagesRepository.updateDeliveryStatus(
                    clientId = messageClientId,
                    status = Message.DeliveryStatus.ERROR
                )
            }
    }

    /**
     * The repository updates the entry and returns it; the as? cast turns a missing entry or one
     * of another kind into null, and filterNotNull then ends the flow with no emission and no call
     * to the text sender.
     */
    fun resendTextMessage(clientId: String): Flow<ContentBo<MessageSendDataBo>> {
        return flow {
            emit(
                sendingMessagesRepository.updateDeliveryStatusAndTimestamp(
                    clientId = clientId,
                    status = Message.DeliveryStatus.SENDING,
                    timestamp = System.currentTimeMillis()
                ) as? MessageSendDataBo.Text
            )
        }
            .filterNotNull()
            .flatMapConcat { sendTextMessageUC(it) }
            .onContentError {
                sendingMessagesRepository.updateDeliveryStatus(
                    clientId = clientId,
                    status = Message.DeliveryStatus.ERROR
                )
            }
    }

    /**
     * The payload is a system payload holding only the flow name, and unlike the other kinds this
     * send data carries no channelId or timestamp of its own.
     */
    fun sendFlow(flow: FlowShortBo): Flow<ContentBo<MessageSendDataBo>> {
        val messageClientId = randomId()
        val message = createNewOutMessage(
            id = sendId,
            clientId = messageClientId,
            payload = SystemPayload.FlowSend(flow.name),
            channelId = channelId
        )
        val sendData = MessageSendDataBo.Flow(
            sendId = sendId,
            clientId = messageClientId,
            conversationId = conversationId,
            message = message,
            flow = flow
        )
        // Analytics start is recorded, then the entry is stored, both before the flow sender is
        // collected; success and error are tracked separately below.
        return sendFlowMessageUC(sendData)
            .onStart {
                analytics.trackSendFlowStart(
                    pageId = conversationId.pageId,
                    channelId = channelId
                )
                sendingMessagesRepository.addMessageSendData(sendData)
            }
            .onContentLoading { sendingMessagesRepository.addMessageSendData(sendData) }
            .onContentData {
                analytics.trackSendFlowSuccess(
                    pageId = conversationId.pageId,
                    channelId = channelId
                )
            }
            .onContentError {
                analytics.trackSendFlowError(
                    pageId = conversationId.pageId,
                    channelId = channelId
                )
                sendingMessagesRepository.updateDeliveryStatus(
                    clientId = messageClientId,
                    status = Message.DeliveryStatus.ERROR
                )
            }
    }

    /**
     * onStart sits after flatMapConcat, so the start event is tracked on collection, before the
     * stored entry is looked up, even if no Flow entry exists for this clientId.
     */
    fun resendFlow(clientId: String): Flow<ContentBo<MessageSendDataBo>> {
        return flow {
            emit(
                sendingMessagesRepository.updateDeliveryStatusAndTimestamp(
                    clientId = clientId,
                    status = Message.DeliveryStatus.SENDING,
                    timestamp = System.currentTimeMillis()
                ) as? MessageSendDataBo.Flow
            )
        }
            .filterNotNull()
            .flatMapConcat { sendFlowMessageUC(it) }
            .onStart {
                analytics.trackSendFlowStart(
                    pageId = conversationId.pageId,
                    channelId = channelId
                )
            }
            .onContentData {
                analytics.trackSendFlowSuccess(
                    pageId = conversationId.pageId,
                    channelId = channelId
                )
            }
            .onContentError {
                analytics.trackSendFlowError(
                    pageId = conversationId.pageId,
                    channelId = channelId
                )
                sendingMessagesRepository.updateDeliveryStatus(
                    clientId = clientId,
                    status = Message.DeliveryStatus.ERROR
                )
            }
    }

    /**
     * Fire-and-forget: removal runs later in coroutineScope and this call returns at once, so
     * messagesToSend changes only after the repository emits again.
     */
    fun deleteMessage(clientId: String) {
        coroutineScope.launch {
            sendingMessagesRepository.removeSendMessageData(listOf(clientId))
        }
    }

    /**
     * The image payload's originalUrl is the local attachment URI as a string; the upload itself
     * works from imageUri in the send data.
     */
    fun sendImage(imageAttach: ImageAttach): Flow<ContentBo<MessageSendDataBo>> {
        val messageClientId = randomId()
        val message = createNewOutMessage(
            id = sendId,
            clientId = messageClientId,
            payload = OutPayload.Image(
                originalUrl = imageAttach.uri.toString()
            ),
            channelId = channelId
        )
        val sendData = MessageSendDataBo.Image(
            sendId = sendId,
            clientId = messageClientId,
            conversationId = conversationId,
            message = message,
            channelId = channelId,
            imageUri = imageAttach.uri
        )
        return sendImageMessageUC(sendData)
            .onStart { sendingMessagesRepository.addMessageSendData(sendData) }
            .onContentError {
                sendingMessagesRepository.updateDeliveryStatus(
                    clientId = messageClientId,
                    status = Message.DeliveryStatus.ERROR
                )
            }
    }

    /**
     * Only entries stored as MessageSendDataBo.Image are resent; other kinds end the flow empty,
     * as in resendTextMessage.
     */
    fun resendImage(clientId: String): Flow<ContentBo<MessageSendDataBo>> {
        return flow {
            emit(
                sendingMessagesRepository.updateDeliveryStatusAndTimestamp(
                    clientId = clientId,
                    status = Message.DeliveryStatus.SENDING,
                    timestamp = System.currentTimeMillis()
                ) as? MessageSendDataBo.Image
            )
        }
            .filterNotNull()
            .flatMapConcat { sendImageMessageUC(it) }
            .onContentError {
                sendingMessagesRepository.updateDeliveryStatus(
                    clientId = clientId,
                    status = Message.DeliveryStatus.ERROR
                )
            }
    }

    /**
     * The id is the message clientId: the running upload for it is cancelled first, then its
     * pending entry is removed asynchronously.
     */
    fun cancelSendingImage(id: String) {
        sendImageMessageUC.cancelSending(id)
        deleteMessage(id)
    }

    /**
     * Audio is stored as File send data with no file name; the file repository's flow is returned
     * as is, and this class adds no pending-data write or error status for it.
     */
    fun sendAudio(uri: Uri): Flow<ContentBo<MessageSendDataBo>> {
        val messageClientId = randomId()
        val message = createNewOutMessage(
            id = sendId,
            clientId = messageClientId,
            payload = OutPayload.Audio(uri.toString()),
            channelId = channelId
        )
        val sendData = MessageSendDataBo.File(
            sendId = sendId,
            clientId = messageClientId,
            conversationId = conversationId,
            message = message,
            channelId = channelId,
            fileUri = uri
        )
        return sendFileMessageRepository.sendFileMessage(sendData = sendData)
    }

    /**
     * Works because sendAudio stores its data as MessageSendDataBo.File, the only kind resendFile
     * accepts.
     */
    fun resendAudio(clientId: String) = resendFile(clientId)

    /**
     * A null name becomes an empty title in the payload, while fileName in the send data stays
     * null.
     */
    fun sendFile(uri: Uri, name: String?): Flow<ContentBo<MessageSendDataBo>> {
        val messageClientId = randomId()
        val message = createNewOutMessage(
            id = sendId,
            clientId = messageClientId,
            payload = OutPayload.File(
                url = uri.toString(), title = name.orEmpty()
            ),
            channelId = channelId
        )
        val sendData = MessageSendDataBo.File(
            sendId = sendId,
            clientId = messageClientId,
            conversationId = conversationId,
            message = message,
            channelId = channelId,
            fileUri = uri,
            fileName = name
        )
        return sendFileMessageRepository.sendFileMessage(sendData = sendData)
    }

    /**
     * Like sendFile, this adds no error handling here and leaves status updates after the send to
     * the file repository's flow.
     */
    fun resendFile(clientId: String): Flow<ContentBo<MessageSendDataBo>> {
        return flow {
            emit(
                sendingMessagesRepository.updateDeliveryStatusAndTimestamp(
                    clientId = clientId,
                    status = Message.DeliveryStatus.SENDING,
                    timestamp = System.currentTimeMillis()
                ) as? MessageSendDataBo.File
            )
        }
            .filterNotNull()
            .flatMapConcat { sendData ->
                sendFileMessageRepository.sendFileMessage(sendData = sendData)
            }
    }

    /**
     * Cancels the file send for this clientId, then removes its pending entry asynchronously
     * through deleteMessage.
     */
    fun cancelSendingFile(messageId: String) {
        sendFileMessageRepository.cancelSendFile(messageId)
        deleteMessage(messageId)
    }

    /**
     * As in sendTextMessage, a supplied clientId is reused and a null one is replaced by a random
     * id.
     */
    fun sendLocationMessage(
        clientId: String? = null,
        latitude: Double,
        longitude: Double,
        name: String,
        address: String?
    ): Flow<ContentBo<MessageSendDataBo>> {
        val messageClientId = clientId ?: randomId()
        val message = createNewOutMessage(
            id = sendId,
            clientId = messageClientId,
            payload = OutPayload.Location(
                latitude = latitude,
                longitude = longitude,
                name = name,
                address = address
            ),
            channelId = channelId
        )
        // Coordinates, name and optional address are copied into both the payload and the send
        // data, so a resend can rebuild the request from the stored entry alone.
        val sendData = MessageSendDataBo.Location(
            sendId = sendId,
            clientId = messageClientId,
            conversationId = conversationId,
            message = message,
            channelId = channelId,
            timestamp = System.currentTimeMillis(),
            latitude = latitude,
            longitude = longitude,
            name = name,
            address = address
        )
        return sendLocationMessageUC(sendData)
            .onStart { sendingMessagesRepository.addMessageSendData(sendData) }
            .onContentError {
                sendingMessagesRepository.updateDeliveryStatus(
                    clientId = messageClientId,
                    status = Message.DeliveryStatus.ERROR
                )
            }
    }

    /**
     * Only stored Location entries are resent; a missing or different entry completes the flow
     * without calling the location sender.
     */
    fun resendLocationMessage(clientId: String): Flow<ContentBo<MessageSendDataBo>> {
        return flow {
            emit(
                sendingMessagesRepository.updateDeliveryStatusAndTimestamp(
                    clientId = clientId,
                    status = Message.DeliveryStatus.SENDING,
                    timestamp = System.currentTimeMillis()
                ) as? MessageSendDataBo.Location
            )
        }
            .filterNotNull()
            .flatMapConcat { sendLocationMessageUC(it) }
            .onContentError {
                sendingMessagesRepository.updateDeliveryStatus(
                    clientId = clientId,
                    status = Message.DeliveryStatus.ERROR
                )
            }
    }

    /**
     * blockIndex and sortId are always 0 and status always SENDING; the timestamp is read here,
     * separately from the one some send data records, so the two can differ by a few milliseconds.
     */
    private fun createNewOutMessage(
        id: Long,
        clientId: String,
        payload: Payload,
        channelId: ChannelId
    ): Message {
        return Message(
            id = Message.Id(id),
            blockIndex = 0,
            clientId = clientId,
            conversationId = conversationId,
            sender = sender,
            type = Message.Type.OUT,
            payload = payload,
            timestamp = System.currentTimeMillis(),
            sortId = 0L,
            channelId = channelId,
            deliveryStatus = Message.DeliveryStatus.SENDING
        )
    }

    /**
     * Dagger generates this factory; the other constructor dependencies come from injection, and
     * callers supply only the four assisted values.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            conversationId: Conversation.Id,
            channelId: ChannelId,
            sender: Sender,
            coroutineScope: CoroutineScope
        ): SendMessagesUC
    }
}
