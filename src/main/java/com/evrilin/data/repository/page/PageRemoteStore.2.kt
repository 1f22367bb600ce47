package com.evrilin.data.repository.page

import com.evrilin.data.api.dto.AudienceDto
import com.evrilin.data.api.dto.AudienceUserDto
import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageDto
import com.evrilin.data.api.dto.MessageModelDto
import com.evrilin.data.api.dto.TYPES_NOTES
import com.evrilin.data.api.dto.TYPES_SYSTEM
import com.evrilin.data.api.dto.UserDto
import com.evrilin.domain.toMs
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.LastMessage
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.MessageChunk
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Payload
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.UnknownPayload
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.asLimiter
import com.evrilin.domain.entity.asSender
import com.evrilin.domain.entity.toBo
import com.evrilin.ui.audience.base.domain.bo.AudienceBo

internal fun AudienceDto.toBo(): AudienceBo = AudienceBo(
    subscribers = this.subscriber.map { it.toEntity() },
    limiter = limiter.asLimiter(),
    total = total,
)

private fun AudienceUserDto.toEntity(): User = User(
    id = User.Id(id),
    name = name ?: "",
    avatarUrl = avatarUrl,
    gender = User.Gender.of(gender),
    status = User.Status.of(status),
    tsAdded = tsAdded
)

/**
 * Seconds-based fields are converted with toMs, and a missing value is treated as 0 before
 * conversion. lastSyncedAt defaults to the clock at each call, so separate calls get different
 * values unless one is passed in.
 */
fun ConversationDto.toEntity(
    lastSyncedAt: Long = System.currentTimeMillis()
): Conversation = Conversation(
    id = Conversation.Id(
        pageId = Page.Id(pageId),
        userId = User.Id(userId)
    ),
    status = Conversation.Status.of(threadStatus),
    threadRead = threadRead,
    lastUserReadMessageId = this.lastUserReadMessageId?.let { Message.Id(it) },
    lastMessage = this.lastMessage?.toLastConversationMessage(this),
    user = user.toSimpleUser(),
    assignedManager = assignment?.toBo(),
    automationPausedUntilSec = (user.automationPausedUntil ?: 0L).toMs(),
    channels = channels.orEmpty(),
    timestamp = (timestamp ?: 0L).toMs(),
    lastSyncedAt = lastSyncedAt,
    sortId = sortId ?: 0L,
)

/**
 * A missing message id becomes 0, and that same 0 is also used as lastMessageId when working out
 * the delivery status.
 */
private fun MessageDto.toLastConversationMessage(conversation: ConversationDto) = LastMessage(
    id = Message.Id(this.id ?: 0L),
    deliveryStatus = this.model.toDeliveryStatus(
        conversation,
        lastUserReadMessageId = conversation.lastUserReadMessageId ?: 0L,
        lastMessageId = this.id ?: 0L
    ),
    type = this.model.toMessageType(),
    payload = this.model.toLastPayload(),
    channelId = ChannelId.of(conversation.lastChannel),
    tsCreatedSec = this.timestamp.toMs()
)

/**
 * An outgoing message is summarised by its last payload. If it has no payloads, it falls back to
 * UnknownPayload instead of throwing.
 */
private fun MessageModelDto.toLastPayload(): Payload = when (this) {
    is MessageModelDto.In -> this.payload
    is MessageModelDto.Out -> this.payloads.lastOrNull() ?: UnknownPayload("")
    is MessageModelDto.System -> this.payload
    is MessageModelDto.Unknown -> this.payload
}

private fun MessageModelDto.toMessageType() = when (this) {
    is MessageModelDto.In -> Message.Type.IN
    is MessageModelDto.Out -> Message.Type.OUT
    is MessageModelDto.System -> Message.Type.SYSTEM
    is MessageModelDto.Unknown -> Message.Type.UNKNOWN
}

private fun MessageModelDto.toDeliveryStatus(
    conversation: ConversationDto,
    lastUserReadMessageId: Long,
    lastMessageId: Long
) = when (this) {
    is MessageModelDto.In -> {
        // Incoming messages use the thread-level read flag, not message ids.
        if (conversation.threadRead) Message.DeliveryStatus.READ else Message.DeliveryStatus.SENT
    }

    is MessageModelDto.Out -> {
        // An outgoing message counts as read once the user's last read id reaches it. For example,
        // read 120 and message 118 gives READ. Read 0 means nothing was read, so the result is
        // SENT.
        if (lastUserReadMessageId > 0 && lastUserReadMessageId >= lastMessageId)
            Message.DeliveryStatus.READ
        else Message.DeliveryStatus.SENT

    }

    is MessageModelDto.System -> Message.DeliveryStatus.UNSUPPORTED
    is MessageModelDto.Unknown -> Message.DeliveryStatus.UNSUPPORTED
}

/**
 * Null entries are dropped. flatMap is needed because one outgoing DTO can expand into several
 * messages.
 */
fun MessageChunkDto.toEntity(
    conversationId: Conversation.Id,
    channelId: ChannelId
) = MessageChunk(
    messages = messages.filterNotNull().flatMap { it.toEntity(conversationId, channelId) },
    limiter = limiter.asLimiter(),
    laterLimiter = laterLimiter.asLimiter(),
)

private fun UserDto.toSimpleUser() = SimpleUser(
    name = name ?: "",
    surname = title,
    avatarUrl = avatarUrl,
    status = User.Status.of(status),
    phoneCountryCode = phoneCountryCode,
)

fun MessageDto.toEntity(conversationId: Conversation.Id, channelId: ChannelId): List<Message> =
    this.model.toEntity(
        this,
        conversationId,
        channelId = this.type.msgTypeToChannel(channelId)
    )

/**
 * System message types always go to ChannelId.System, whatever the conversation's channel is.
 */
private fun String.msgTypeToChannel(defaultChannel: ChannelId) =
    if (this in TYPES_SYSTEM) ChannelId.System else defaultChannel

private fun MessageModelDto.toEntity(
    message: MessageDto,
    conversationId: Conversation.Id,
    channelId: ChannelId,
): List<Message> = when (this) {
    is MessageModelDto.In -> this.toEntity(message, conversationId, channelId)
    is MessageModelDto.Out -> this.toEntity(message, conversationId, channelId)
    is MessageModelDto.System -> this.toEntity(message, conversationId, channelId)
    is MessageModelDto.Unknown -> this.toEntity(message, conversationId, channelId)
}

private fun MessageModelDto.Unknown.toEntity(
    msgDto: MessageDto,
    conversationId: Conversation.Id,
    channelId: ChannelId,
) = listOf(
    Message(
        id = Message.Id(msgDto.id ?: 0L),
        conversationId = conversationId,
        deliveryStatus = Message.DeliveryStatus.UNSUPPORTED,
        type = Message.Type.UNKNOWN,
        payload = this.payload,
        reply = this.reply,
        channelId = channelId,
        tsCreatedSec = msgDto.timestamp.toMs(),
        sortId = msgDto.sortId
    )
)

/**
 * Only a FlowSend payload carries a clientId. Other system payloads leave it null.
 */
private fun MessageModelDto.System.toEntity(
    msgDto: MessageDto,
    conversationId: Conversation.Id,
    channelId: ChannelId,
) = listOf(
    Message(
        id = Message.Id(msgDto.id ?: 0L),
        clientId = (this.payload as? SystemPayload.FlowSend)?.clientId,
        conversationId = conversationId,
        deliveryStatus = Message.DeliveryStatus.UNSUPPORTED,
        type = Message.Type.SYSTEM,
        payload = this.payload,
        reply = this.reply,
        channelId = channelId,
        tsCreatedSec = msgDto.timestamp.toMs(),
        sortId = msgDto.sortId,
    )
)

/**
 * Each payload becomes its own Message, and all of them share the DTO id. The list is reversed, so
 * order 0 is the last payload: [a, b, c] gives c=0, b=1, a=2. No payloads gives no messages. Every
 * part takes mId from the last payload, and takes reactions from it when the DTO has none.
 */
private fun MessageModelDto.Out.toEntity(
    msgDto: MessageDto,
    conversationId: Conversation.Id,
    channelId: ChannelId,
) = this.payloads.reversed().mapIndexed { idx, payload ->
    Message(
        id = Message.Id(msgDto.id ?: 0L),
        order = idx,
        clientId = this.clientId,
        conversationId = conversationId,
        sender = this.sender?.asSender(),
        deliveryStatus = Message.DeliveryStatus.SENT,
        type = if (msgDto.type in TYPES_NOTES) Message.Type.NOTE else Message.Type.OUT,
        payload = payload,
        reply = this.reply,
        channelId = channelId,
        tsCreatedSec = msgDto.timestamp.toMs(),
        sortId = msgDto.sortId,
        reactionsEmoji = msgDto.reactionsEmoji ?: (msgDto.model.toLastPayload() as? OutPayload)?.reactionsEmoji,
        mId = (msgDto.model.toLastPayload() as? OutPayload)?.mId
    )
}

private fun MessageModelDto.In.toEntity(
    msgDto: MessageDto,
    conversationId: Conversation.Id,
    channelId: ChannelId,
) = listOf(
    Message(
        id = Message.Id(msgDto.id ?: 0L),
        conversationId = conversationId,
        deliveryStatus = Message.DeliveryStatus.SENT,
        type = Message.Type.IN,
        payload = this.payload,
        reply = this.reply,
        channelId = channelId,
        tsCreatedSec = msgDto.timestamp.toMs(),
        sortId = msgDto.sortId,
        reactionsEmoji = msgDto.reactionsEmoji,
        mId = this.payload.mId,
    )
)
