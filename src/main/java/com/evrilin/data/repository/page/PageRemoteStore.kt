/*
 * Runs page-scoped REST calls for live chat, subscribers, settings, sequences, audience, smart
 * segments, custom fields and connected channels, and turns their responses into Result values or
 * domain objects. Each store method switches to the injected API dispatcher, calls one API
 * endpoint, and turns the response into a Result with executeAsResult, often picking one field or
 * mapping it in the lambda. The top-level extension functions convert conversation, message and
 * audience DTOs into domain entities. getMessages relies on MessageChunkDto.toEntity, which hands
 * each message DTO to a converter chosen by its model kind, and an outgoing message can become
 * several Message entries.
 */
package com.evrilin.data.repository.page

import android.content.Context
import android.net.Uri

import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackChannelParsingError
import com.evrilin.data.api.dto.ApproximateLocationDto
import com.evrilin.data.api.dto.AssignmentDto
import com.evrilin.data.api.dto.AssignmentRequestDto
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.api.dto.BulkActionDto
import com.evrilin.data.api.dto.BulkActionResultDto
import com.evrilin.data.api.dto.ChangeLcBehaviorDto
import com.evrilin.data.api.dto.ConnectedChannelDto
import com.evrilin.data.api.dto.ConversationChunkDto
import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.data.api.dto.ConversationStatusDto
import com.evrilin.data.api.dto.UpdateThreadStatusRequestDto
import com.evrilin.data.api.dto.toBo
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.data.api.dto.PauseAutomationInfoDto
import com.evrilin.data.api.dto.PauseAutomationResultDto
import com.evrilin.data.api.dto.SendFlowDataDto
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.api.dto.SubscriberIdDto
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.data.api.dto.ToggleNotifyAdminsDto
import com.evrilin.data.api.service.rest.AttachApi
import com.evrilin.data.api.service.rest.AudienceApi
import com.evrilin.data.api.service.rest.ConnectedChannelsApi
import com.evrilin.data.api.service.rest.CustomFieldsApi
import com.evrilin.data.api.service.rest.LiveChatApi
import com.evrilin.data.api.service.rest.SequenceApi
import com.evrilin.data.api.service.rest.SettingsApi
import com.evrilin.data.api.service.rest.SmartSegmentApi
import com.evrilin.data.api.service.rest.SubscriberApi
import com.evrilin.data.api.service.rest.UserApi
import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.MessageChunk
import com.evrilin.domain.entity.MessageLimiterType
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ex.executeAsResult
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.domain.toBo
import com.evrilin.ui.audience.base.domain.bo.AudienceBo
import com.evrilin.ui.audience.bulk.domain.toBo
import com.evrilin.ui.conversation.assign.domain.toBo
import com.evrilin.ui.livechat.closeallthreads.data.toBo
import com.evrilin.ui.livechat.closeallthreads.domain.CloseAllThreadsBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.profile.base.domain.bo.toBo
import com.evrilin.ui.settings.notification.data.PushNotificationSettingsDto
import com.evrilin.util.Result

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.evrilin.data.api.dto.AudienceDto
import com.evrilin.data.api.dto.AudienceUserDto
import com.evrilin.data.api.dto.MessageDto
import com.evrilin.data.api.dto.MessageModelDto
import com.evrilin.data.api.dto.TYPES_NOTES
import com.evrilin.data.api.dto.TYPES_SYSTEM
import com.evrilin.data.api.dto.UserDto
import com.evrilin.domain.toMs
import com.evrilin.domain.entity.LastMessage
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Payload
import com.evrilin.domain.entity.SimpleUser
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.domain.entity.UnknownPayload
import com.evrilin.domain.entity.asLimiter
import com.evrilin.domain.entity.asSender
import com.evrilin.domain.entity.toBo

/**
 * Keeps no mutable state of its own, so one instance can serve concurrent callers. Every suspend
 * method wraps its work in withContext(apiDispatcher), so callers do not have to pick a dispatcher
 * before calling. context, liveChatApi and attachApi are internal rather than private, so other
 * code in the same module can reach them.
 */
class PageRemoteStore @Inject constructor(
    internal val context: Context,
    private val userApi: UserApi,
    internal val liveChatApi: LiveChatApi,
    private val subscriberApi: SubscriberApi,
    internal val attachApi: AttachApi,
    private val settingsApi: SettingsApi,
    private val sequenceApi: SequenceApi,
    private val audienceApi: AudienceApi,
    private val smartSegmentsApi: SmartSegmentApi,
    private val customFieldsApi: CustomFieldsApi,
    private val connectedChannelsApi: ConnectedChannelsApi,
    @ApiDispatcher val apiDispatcher: CoroutineDispatcher,
) {

    /**
     * Unlike the other methods, this returns the API value directly instead of going through
     * executeAsResult, so the caller gets no Result wrapper here.
     */
    suspend fun setPushNotificationSettings(
        pageId: String,
        settings: PushNotificationSettingsDto,
    ): PushNotificationSettingsDto = withContext(apiDispatcher) {
        settingsApi.setPushNotificationSettings(pageId, settings)
    }

    suspend fun loadConversations(
        pageId: String,
        filter: ConversationFilterBo,
        labelId: ConversationLabelBo.Id?,
        limiter: Limiter,
        limit: Int? = null,
    ): Result<ConversationChunkDto> = withContext(apiDispatcher) {
        // The helper takes its arguments in a different order from this method, with filter first
        // and pageId fifth, so check both sides whenever either signature changes.
        loadConversationsOnApi(
            filter,
            liveChatApi,
            labelId,
            limiter,
            pageId,
            limit
        )
    }

    /**
     * Fetches the thread of one subscriber on the page and keeps only its conversation field,
     * leaving the caller to map it with ConversationDto.toEntity.
     */
    suspend fun refreshConversation(
        pageId: String,
        userId: String,
    ): Result<ConversationDto> = withContext(apiDispatcher) {
        liveChatApi.thread(pageId, userId)
            .executeAsResult { it.conversation }
    }

    suspend fun refreshPermissions(
        pageId: String,
        fbUserInfo: FbAuthDataDto,
    ): Result<Unit> = withContext(apiDispatcher) {
        userApi.refreshPermissions(pageId, fbUserInfo).executeAsResult()
    }

    suspend fun changeConversationStatus(
        pageId: String,
        userId: String,
        status: String,
    ): Result<ConversationDto> = withContext(apiDispatcher) {
        // The status is sent as a raw string, with the subscriber id in the id field, and the
        // updated conversation from the response is returned.
        liveChatApi
            .updateThreadStatus(pageId, UpdateThreadStatusRequestDto(id = userId, status = status))
            .executeAsResult { it.conversation }
    }

    suspend fun markConversationAsRead(
        pageId: String,
        userId: String,
    ): Result<Boolean> = withContext(apiDispatcher) {
        // Both read and unread return the server's isMarked flag. Here the subscriber id goes as a
        // plain argument, while markConversationAsUnread wraps it in SubscriberIdDto.
        liveChatApi.markThreadAsRead(pageId, userId)
            .executeAsResult { it.isMarked }
    }

    suspend fun markConversationAsUnread(
        pageId: String,
        userId: String,
    ): Result<Boolean> = withContext(apiDispatcher) {
        liveChatApi.markThreadAsUnread(pageId, SubscriberIdDto(userId))
            .executeAsResult { it.isMarked }
    }

    suspend fun getMessages(
        pageId: String,
        userId: String,
        channelId: ChannelId,
        limiter: Limiter,
        limiterType: MessageLimiterType,
        ignoreSystemMessages: Boolean,
    ): Result<MessageChunk> = withContext(apiDispatcher) {
        // ignoreSystemMessages is sent as hideAutomation. The conversation id attached to every
        // message is built from the page and user ids given here, not from the response.
        liveChatApi.messages(
            pageId = pageId,
            userId = userId,
            lcChannel = channelId.name,
            limiter = limiter.extract(),
            limiterType = limiterType.value,
            hideAutomation = ignoreSystemMessages,
        ).executeAsResult {
            // Converts the chunk while still inside executeAsResult, so each message is tagged
            // with the requested channel unless its type marks it as a system message.
            it.toEntity(
                conversationId = Conversation.Id(Page.Id(pageId), User.Id(userId)),
                channelId = channelId
            )
        }.also { result ->
            result.exceptionOrNull()?.let {
                // Any failed result, whatever its cause, is recorded as a channel parsing error
                // under channelId.name. The Result itself is returned unchanged.
                HealthMetricsTracker.trackChannelParsingError(
                    channel = channelId.name,
                    cause = it
                )
            }
        }
    }

    suspend fun sendMessage(
        pageId: String,
        msg: MessageToSendDto,
        channelId: ChannelId
    ): Result<MessageChunkDto> = withContext(apiDispatcher) {
        sendMessageOnApi(channelId, liveChatApi, pageId, msg)
    }

    suspend fun sendFlowMessage(
        pageId: String,
        data: SendFlowDataDto,
    ): Result<Unit> = withContext(apiDispatcher) {
        // The flow send response body is discarded and only success or failure reaches the caller.
        liveChatApi.sendFlow(pageId, data).executeAsResult()
    }

    suspend fun setPauseAutomationInterval(
        pageId: String,
        userId: String,
        intervalSec: Long,
    ): Result<PauseAutomationResultDto> = withContext(apiDispatcher) {
        // The pause length is passed as seconds in intervalSec, and the server's
        // PauseAutomationResultDto is returned as received.
        liveChatApi.setAutomationPauseByInterval(
            pageId = pageId,
            info = PauseAutomationInfoDto(
                userId = userId,
                intervalSec = intervalSec,
            ),
        ).executeAsResult()
    }

    suspend fun clearAutomationPause(
        pageId: String,
        userId: String,
    ): Result<Unit> = withContext(apiDispatcher) {
        liveChatApi.clearAutomationPause(
            pageId = pageId,
            userId = SubscriberIdDto(userId),
        ).executeAsResult()
    }

    suspend fun assign(
        pageId: String,
        userId: String,
        assignedAgentId: String,
    ): Result<AssignmentDto> = withContext(apiDispatcher) {
        // assign and unassign use the same endpoint. Only the assignAgentIds value differs: one
        // agent id here, null in unassign.
        liveChatApi.assignment(
            pageId = pageId,
            info = AssignmentRequestDto(
                assignAgentIds = assignedAgentId,
                subscriberId = userId,
            ),
        ).executeAsResult()
    }

    suspend fun unassign(
        pageId: String,
        userId: String,
    ): Result<AssignmentDto> = withContext(apiDispatcher) {
        // A null assignAgentIds is what separates this request from assign.
        liveChatApi.assignment(
            pageId = pageId,
            info = AssignmentRequestDto(
                assignAgentIds = null,
                subscriberId = userId,
            ),
        ).executeAsResult()
    }

    suspend fun uploadImage(
        pageId: String,
        imageUri: Uri
    ): Result<AttachmentDto.Image> = withContext(apiDispatcher) {
        uploadImageOnApi(imageUri, attachApi, pageId)
    }

    suspend fun uploadFile(
        pageId: String,
        uri: Uri,
        name: String?
    ): Result<AttachmentDto.File> = withContext(apiDispatcher) {
        // name may be null and is passed through as given.
        uploadFileOnApi(name, uri, attachApi, pageId)
    }

    suspend fun getSequences(pageId: String): Result<List<SequenceSpecDto>> = withContext(apiDispatcher) {
        sequenceApi.listSequences(pageId).executeAsResult { it.sequences }
    }

    suspend fun getAudienceResult(
        pageId: String,
        smartSegmentId: Int?,
        limiter: Limiter
    ): Result<AudienceBo> = withContext(apiDispatcher) {
        // smartSegmentId may be null and is forwarded as null. The response is mapped to
        // AudienceBo inside executeAsResult.
        audienceApi.list(
            pageId = pageId,
            smartSegmentId = smartSegmentId,
            limiter = limiter.extract(),
        ).executeAsResult { it.toBo() }
    }

    suspend fun getSmartSegments(
        pageId: String
    ): Result<List<SmartSegmentBo>> = withContext(apiDispatcher) {
        // limiter is null, so no paging position is sent, and each returned segment is mapped with
        // toBo.
        smartSegmentsApi.list(
            pageId = pageId,
            limiter = null
        ).executeAsResult { it.segments.map { it.toBo() } }
    }

    suspend fun getManagers(
        pageId: String
    ): Result<List<ManagerDto>> = withContext(apiDispatcher) {
        // Each admin in the response is passed through toBo before being returned.
        liveChatApi.admins(
            pageId = pageId
        ).executeAsResult { it.admins.map { it.toBo() } }
    }

    suspend fun getUserCustomFields(
        pageId: String,
        userId: String,
    ): Result<List<CufFolderBo>> = withContext(apiDispatcher) {
        // Returns the custom field folders of one subscriber, while getAudienceCustomFields lists
        // the page-wide folders.
        subscriberApi.subscriberCustomFieldList(pageId, userId)
            .executeAsResult { it.toBo() }
    }

    suspend fun getAudienceCustomFields(
        pageId: String,
    ): Result<List<CufFolderBo>> = withContext(apiDispatcher) {
        customFieldsApi.list(pageId)
            .executeAsResult { it.toBo() }
    }

    suspend fun bulkAction(
        pageId: String,
        action: BulkActionDto
    ): Result<BulkActionResultDto> = withContext(apiDispatcher) {
        audienceApi.bulk(pageId, action).executeAsResult { it.toBo() }
    }

    suspend fun closeAllThreads(
        pageId: String
    ): Result<CloseAllThreadsBo> = withContext(apiDispatcher) {
        // No mapping lambda is given, so the raw response stays in the Result and is mapped to
        // CloseAllThreadsBo afterwards.
        val result = settingsApi.closeAllThreads(pageId)
            .executeAsResult()
        // Map only a successful value; a failure is passed on unchanged
        if (result.isSuccess) {
            // On success the value is read as CloseAllThreadsDto. Any other type reaching this
            // branch would throw ClassCastException instead of returning a failed Result.
            Result(result.value.toBo())
        } else {
            Result(result.value)
        }
    }

    suspend fun toggleNotifyAdmins(
        pageId: String,
    ): Result<ToggleNotifyAdminsDto> = withContext(apiDispatcher) {
        settingsApi.toggleNotifyAdminPush(pageId)
            .executeAsResult()
    }

    suspend fun changeLcBehavior(
        pageId: String,
        behavior: Page.LcBehavior,
    ): Result<Any?> = withContext(apiDispatcher) {
        // Only behavior.value is sent. The Result type is Any? because the response body is not
        // read.
        val data = ChangeLcBehaviorDto(behavior.value)
        settingsApi.changeLcBehavior(pageId, data)
            .executeAsResult()
    }

    suspend fun getConnectedChannels(
        pageId: String,
    ): Result<List<ConnectedChannelDto>> = withContext(apiDispatcher) {
        // Keeps only the channels list from the response.
        connectedChannelsApi.list(pageId)
            .executeAsResult { it.channels }
    }

    suspend fun getWhatsAppTemplates(
        pageId: String,
        subscriberId: String,
    ): Result<List<TemplateDto>> = withContext(apiDispatcher) {
        // Templates are requested for one subscriber on the page, and only the templates list is
        // returned.
        liveChatApi.whatsAppMessageTemplateList(pageId, subscriberId)
            .executeAsResult { it.templates }
    }

    suspend fun getUserApproximateLocation(
        pageId: String,
    ): Result<ApproximateLocationDto> = withContext(apiDispatcher) {
        liveChatApi.getUserLocation(pageId)
            .executeAsResult()
    }
}

/**
 * Maps every subscriber with AudienceUserDto.toEntity and converts the paging limiter with
 * asLimiter. total is copied as is.
 */
internal fun AudienceDto.toBo(): AudienceBo = AudienceBo(
    users = this.subscribers.map { it.toEntity() },
    limiter = limiter.asLimiter(),
    total = total,
)

/**
 * A null name becomes an empty string. Gender and status are parsed through their of factories.
 */
private fun AudienceUserDto.toEntity(): User = User(
    id = User.Id(id),
    name = name ?: "",
    avatarUrl = avatarUrl,
    gender = User.Gender.of(gender),
    status = User.Status.of(status),
    tsAdded = tsAdded
)

/**
 * lastSyncedAt defaults to the clock at the moment of the call. A missing automationPausedUntil or
 * timestamp becomes 0 before toMs, null channels become an empty list, and a null sortId becomes
 * 0. The last message is mapped with the whole conversation so its delivery status can use the
 * conversation's read data.
 */
fun ConversationDto.toEntity(
    lastSyncedAt: Long = System.currentTimeMillis()
): Conversation = Conversation(
    id = Conversation.Id(
        pageId = Page.Id(pageId),
        userId = User.Id(userId)
    ),
    status = Conversation.Status.of(threadStatus),
    read = isRead,
    lastReadByUserMessageId = this.lastUserReadMessageId?.let { Message.Id(it) },
    lastMessage = this.lastMessage?.toLastConversationMessage(this),
    user = user.toSimpleUser(),
    assignedManager = assignment?.toBo(),
    automationPausedUntilMs = (user.automationPausedUntil ?: 0L).toMs(),
    channels = channels.orEmpty().map { it.toChannel() },
    timestamp = (timestamp ?: 0L).toMs(),
    lastSyncedAt = lastSyncedAt,
    sortId = sortId ?: 0L,
)

/**
 * A null message id becomes 0. The channel comes from the conversation's lastChannel rather than
 * from the message. A missing lastUserReadMessageId is passed as 0, which always yields SENT for
 * an outgoing message.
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
    timestamp = this.timestamp.toMs()
)

/**
 * An Out model is summarised by the last entry of its payloads. When that list is empty it yields
 * an UnknownPayload.
 */
private fun MessageModelDto.toLastPayload(): Payload = when (this) {
    is MessageModelDto.In -> this.payload.toPayload()
    is MessageModelDto.Out -> this.payloads.lastOrNull()?.toPayload() ?: UnknownPayload("")
    is MessageModelDto.System -> this.payload.toPayload()
    is MessageModelDto.Unknown -> this.payload.toPayload()
}

/**
 * Only the model kind decides the type here. Unlike MessageModelDto.Out.toEntity, TYPES_NOTES is
 * not checked, so notes show as OUT in the last-message preview.
 */
private fun MessageModelDto.toMessageType() = when (this) {
    is MessageModelDto.In -> Message.Type.IN
    is MessageModelDto.Out -> Message.Type.OUT
    is MessageModelDto.System -> Message.Type.SYSTEM
    is MessageModelDto.Unknown -> Message.Type.UNKNOWN
}

/**
 * Incoming messages follow the conversation-wide isRead flag. System and unknown models are always
 * UNSUPPORTED.
 */
private fun MessageModelDto.toDeliveryStatus(
    conversation: ConversationDto,
    lastUserReadMessageId: Long,
    lastMessageId: Long
) = when (this) {
    is MessageModelDto.In -> {
        if (conversation.isRead) Message.DeliveryStatus.READ else Message.DeliveryStatus.SENT
    }

    is MessageModelDto.Out -> {
        // Example: with lastUserReadMessageId 120 and message id 118 the result is READ, and with
        // 118 and 120 it is SENT. The check for a value above 0 keeps a missing read id, sent as
        // 0, from marking a message with id 0 as READ.
        if (lastUserReadMessageId > 0 && lastUserReadMessageId >= lastMessageId)
            Message.DeliveryStatus.READ
        else Message.DeliveryStatus.SENT

    }

    is MessageModelDto.System -> Message.DeliveryStatus.UNSUPPORTED
    is MessageModelDto.Unknown -> Message.DeliveryStatus.UNSUPPORTED
}

/**
 * Null entries in messages are dropped. One DTO can give several Message entries, so the list may
 * be longer than the input. backLimiter comes from limiter and frontLimiter from laterLimiter.
 */
fun MessageChunkDto.toEntity(
    conversationId: Conversation.Id,
    channelId: ChannelId
) = MessageChunk(
    messages = messages.filterNotNull().flatMap { it.toEntity(conversationId, channelId) },
    backLimiter = limiter.asLimiter(),
    frontLimiter = laterLimiter.asLimiter(),
)

/**
 * A null name becomes an empty string, and status is parsed with User.Status.of.
 */
private fun UserDto.toSimpleUser() = SimpleUser(
    name = name ?: "",
    title = title,
    avatarUrl = avatarUrl,
    status = User.Status.of(status),
    phoneCountryCode = phoneCountryCode,
)

/**
 * The channel passed in is replaced by ChannelId.System when the message type is in TYPES_SYSTEM,
 * and is kept otherwise.
 */
fun MessageDto.toEntity(conversationId: Conversation.Id, channelId: ChannelId): List<Message> =
    this.model.toEntity(
        this,
        conversationId,
        channelId = this.type.msgTypeToChannel(channelId)
    )

private fun String.msgTypeToChannel(defaultChannel: ChannelId) =
    if (this in TYPES_SYSTEM) ChannelId.System else defaultChannel

/**
 * Sends each model kind to its own converter. The In, System and Unknown converters return exactly
 * one Message each.
 */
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

/**
 * An unknown model always gets UNSUPPORTED status and type UNKNOWN. A null id becomes 0.
 */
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
        payload = this.payload.toPayload(),
        reply = this.reply?.toReply(),
        channelId = channelId,
        timestamp = msgDto.timestamp.toMs(),
        sortId = msgDto.sortId
    )
)

/**
 * clientId is set only when the raw payload is a SystemPayload.FlowSend and is null otherwise.
 * Status is always UNSUPPORTED.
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
        payload = this.payload.toPayload(),
        reply = this.reply?.toReply(),
        channelId = channelId,
        timestamp = msgDto.timestamp.toMs(),
        sortId = msgDto.sortId,
    )
)

/**
 * Each payload becomes its own Message, with the payloads in reverse order and all sharing the
 * DTO's id, so blockIndex is what tells them apart. Example: payloads [a, b, c] yield c at index
 * 0, b at index 1 and a at index 2. reactionsEmoji falls back to, and mId is always taken from,
 * the last original payload when it is an OutPayload, and the same values are copied onto every
 * block.
 */
private fun MessageModelDto.Out.toEntity(
    msgDto: MessageDto,
    conversationId: Conversation.Id,
    channelId: ChannelId,
) = this.payloads.reversed().mapIndexed { idx, payload ->
    Message(
        id = Message.Id(msgDto.id ?: 0L),
        blockIndex = idx,
        clientId = this.clientId,
        conversationId = conversationId,
        sender = this.sender?.asSender(),
        deliveryStatus = Message.DeliveryStatus.SENT,
        type = if (msgDto.type in TYPES_NOTES) Message.Type.NOTE else Message.Type.OUT,
        payload = payload.toPayload(),
        reply = this.reply?.toReply(),
        channelId = channelId,
        timestamp = msgDto.timestamp.toMs(),
        sortId = msgDto.sortId,
        reactionsEmoji = msgDto.reactionsEmoji ?: (msgDto.model.toLastPayload() as? OutPayload)?.reactionsEmoji,
        mId = (msgDto.model.toLastPayload() as? OutPayload)?.mId
    )
}

/**
 * An incoming message always becomes a single Message with status SENT. mId is read from the
 * payload after toInPayload, while reactionsEmoji comes only from the DTO.
 */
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
        payload = this.payload.toPayload(),
        reply = this.reply?.toReply(),
        channelId = channelId,
        timestamp = msgDto.timestamp.toMs(),
        sortId = msgDto.sortId,
        reactionsEmoji = msgDto.reactionsEmoji,
        mId = this.payload.toInPayload().mId,
    )
)
