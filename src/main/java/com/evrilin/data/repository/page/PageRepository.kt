/*
 * Coordinates one page's conversations, messages and settings between a server-side store and a
 * local store. Most write operations call the remote store first and, only when it succeeds, copy
 * the returned state into the local store, so the local data follows what the server accepted.
 * Outgoing messages take the reverse order: a local copy is saved first, then sent, then its
 * delivery status is set to SENT or ERROR. Saved or relabelled conversations are checked against a
 * 15-minute freshness window and refetched when older. Observers read only from the local store,
 * so they see each of these local updates as it is written.
 */
package com.evrilin.data.repository.page

import com.evrilin.domain.entity.ConversationFilterDto
import com.evrilin.data.api.dto.ToggleNotifyAdminsDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.OutPayload
import android.net.Uri
import com.evrilin.data.api.dto.ConnectedChannelDto
import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.data.api.dto.toBo
import com.evrilin.data.api.dto.FbAuthDataDto
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.data.api.dto.SendFlowDataDto
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.data.api.dto.TemplateDto
import com.evrilin.di.logged.LoggedUserScope
import com.evrilin.domain.toMs
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.LastMessage
import com.evrilin.domain.entity.Limiter
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.MessageLimiterType
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.Sender
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.toBo
import com.evrilin.timber.Timber
import com.evrilin.ui.livechat.closeallthreads.domain.CloseAllThreadsBo
import com.evrilin.ui.profile.base.domain.bo.CufFolderBo
import com.evrilin.ui.settings.notification.data.toBo
import com.evrilin.ui.settings.notification.data.toDto
import com.evrilin.ui.settings.notification.domain.bo.PushNotificationSettingsBo
import com.evrilin.util.Result
import com.evrilin.util.mapToUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * Chooses the outgoing payload shape from the channel. Only Sms gets the Sms wrapper; Facebook and
 * every other channel, System included, get plain Text.
 */
internal fun String.forChannelId(channelId: ChannelId): OutPayload = when (channelId) {
    ChannelId.Facebook -> OutPayload.Text(text = this)
    ChannelId.Sms -> OutPayload.Sms(this)
    else -> OutPayload.Text(text = this)
}

/**
 * Holds no state of its own apart from the two stores; the conversation freshness window lives in
 * the companion object.
 */
@LoggedUserScope
class PageRepository @Inject constructor(
    private val remoteStore: PageRemoteStore,
    private val localStore: PageLocalStore,
) {
    /**
     * Reads only local data, so it reflects whatever the methods below last saved, not a fresh
     * server fetch.
     */
    fun observeConversation(conversationId: Conversation.Id) =
        localStore.observeConversation(conversationId)

    fun observeConversationWithLabels(conversationId: Conversation.Id) =
        localStore.observeConversationWithLabels(conversationId)

    /**
     * Local-only, like the other observe methods; call getMessages to load server pages into this
     * stream.
     */
    suspend fun observeMessages(
        conversationId: Conversation.Id,
        channelId: ChannelId,
        ignoreSystemMessages: Boolean
    ): Flow<List<Message>> =
        localStore.observeMessages(conversationId, channelId, ignoreSystemMessages)

    suspend fun setPushNotificationSettings(
        pageId: Page.Id,
        settings: PushNotificationSettingsBo,
    ): PushNotificationSettingsBo {
        // The server's reply, not the requested settings, is what gets stored locally and
        // returned, so any value the server adjusted wins.
        return remoteStore.setPushNotificationSettings(pageId.asStringId(), settings.toDto())
            .toBo()
            .also { pushNotificationSettings ->
                localStore.updatePagePushNotificationSettings(pageId, pushNotificationSettings)
            }
    }

    /** Saves the page's conversation list filter locally. */
    suspend fun setFilter(filter: ConversationFilterDto) = localStore.setFilter(filter)

    /** The page's saved conversation list filter; null while none is stored. */
    fun observeFilter(pageId: Page.Id): Flow<ConversationFilterDto?> = localStore.observeFilter(pageId)

    /** Switches the admins' notification pushes of the page on the server; the result holds the new state. */
    suspend fun toggleNotifyAdmins(pageId: Page.Id): Result<ToggleNotifyAdminsDto> =
        remoteStore.toggleNotifyAdmins(pageId.asStringId())

    /**
     * Refreshes the page's permissions on the server using the given auth data.
     */
    suspend fun refreshPermissions(
        pageId: Page.Id,
        fbUserInfo: FbAuthDataDto,
    ): Result<Unit> {
        return remoteStore.refreshPermissions(pageId.asStringId(), fbUserInfo)
            .onSuccess {
                // A successful refresh marks the page's caption status Active locally; on failure
                // the stored status is left as it was.
                localStore.changePageCaptionStatus(pageId, Page.CaptionStatus.Active)
            }
    }

    /**
     * Fetches one conversation from the server and stores it, passing shouldUpdateLists through to
     * the local save.
     */
    suspend fun refreshConversation(
        pageId: Page.Id,
        userId: User.Id,
        shouldUpdateLists: Boolean = false,
    ): Result<Unit> {
        return remoteStore.refreshConversation(
            pageId = pageId.asStringId(),
            userId = userId.asStringId(),
        ).onSuccess { conversationDto ->
            try {
                localStore.saveConversation(conversationDto, shouldUpdateLists)
            } catch (e: Exception) {
                // Cancellation must not be swallowed by the generic catch, or the calling
                // coroutine would keep running after being cancelled.
                if (e is CancellationException) {
                    throw e
                }
                Timber.e(e, "Failed to save conversation")
            }
        }.mapToUnit()
    }

    /**
     * Saves the given conversation locally and triggers a server refresh when the stored copy is
     * stale. The refresh result is ignored.
     */
    suspend fun saveConversationAndRefreshIfStale(
        conversation: ConversationDto,
    ) {
        val updatedConversation = localStore.saveConversation(conversation)
        // Staleness is judged from the object the local store returns after saving, not from the
        // incoming argument.
        if (updatedConversation.isStale()) {
            refreshConversation(
                pageId = updatedConversation.id.pageId,
                userId = updatedConversation.id.userId,
                shouldUpdateLists = true,
            )
        }
    }

    /**
     * Applies label additions and removals locally, then refreshes from the server if needed.
     */
    suspend fun updateConversationLabelsAndRefreshIfStale(
        conversationId: Conversation.Id,
        addLabelsIds: List<Long>,
        removeLabelsIds: List<Long>,
    ) {
        val updatedConversation = localStore.updateConversationLabels(
            conversationId,
            addLabelsIds,
            removeLabelsIds
        )
        // A null return from the local update also forces a refresh; the ids come from
        // conversationId because there is no object to read them from.
        if (updatedConversation == null || updatedConversation.isStale()) {
            refreshConversation(
                pageId = conversationId.pageId,
                userId = conversationId.userId,
                shouldUpdateLists = true,
            )
        }
    }

    /**
     * Strictly greater than the TTL: if lastSyncedAt is 20 minutes ago, the difference is
     * 1,200,000 ms, which exceeds 900,000 ms, so it is stale. At exactly 15 minutes it is not.
     */
    private fun Conversation.isStale(
        now: Long = System.currentTimeMillis(),
    ): Boolean = now - lastSyncedAt > ConversationTtl.inWholeMilliseconds

    /**
     * Loads one page of messages from the server and returns the count with the back and front
     * limiters for paging. The limiters come from the server response, not from the input.
     */
    suspend fun getMessages(
        conversationId: Conversation.Id,
        channelId: ChannelId,
        limiter: Limiter?,
        limiterType: MessageLimiterType,
        refresh: Boolean,
        ignoreSystemMessages: Boolean,
    ): Result<Triple<Int, Limiter, Limiter>> {
        // A null limiter is sent as Limiter.NULL.
        return remoteStore.getMessages(
            conversationId.pageId.asStringId(),
            conversationId.userId.asStringId(),
            channelId,
            limiter ?: Limiter.NULL,
            limiterType,
            ignoreSystemMessages
        ).onSuccess { messages ->
            localStore.saveMessages(conversationId, messages.messages, refresh, updateUserStatus = false, channelId)
        }.onFailure { exception ->
            if (refresh) {
                // A failed refresh clears the cached messages of this channel only, so old
                // messages do not stay under a list that could not be reloaded.
                localStore.deleteAllMessages(conversationId, channelId)
            }
        }.map { Triple(it.messages.size, it.backLimiter, it.frontLimiter) }
    }

    /**
     * The status goes to the server as its title, and the conversation returned by the server
     * replaces the local copy.
     */
    suspend fun changeConversationStatus(
        conversationId: Conversation.Id,
        status: Conversation.Status,
    ): Result<Unit> {
        return remoteStore.changeConversationStatus(
            pageId = conversationId.pageId.asStringId(),
            userId = conversationId.userId.asStringId(),
            status = status.title,
        ).onSuccess { conversation ->
            localStore.saveConversation(conversation)
        }.mapToUnit()
    }

    /**
     * If the local copy is already read, no server call is made. A conversation missing from the
     * local store is still sent to the server.
     */
    suspend fun markConversationAsRead(
        conversationId: Conversation.Id,
    ): Result<Unit> {
        val getConversationResult = localStore.getConversation(conversationId)
        if (getConversationResult != null && getConversationResult.read) {
            return Result.success(Unit)
        }

        // On success only the local read flag is changed; the returned conversation itself is not
        // saved.
        return remoteStore.markConversationAsRead(
            pageId = conversationId.pageId.asStringId(),
            userId = conversationId.userId.asStringId(),
        ).onSuccess { conversation ->
            localStore.markConversationAsRead(conversationId)
        }.mapToUnit()
    }

    /**
     * Skips the server when the conversation is not cached locally or is already unread, so unread
     * can only be set on a cached, read conversation.
     */
    suspend fun markConversationAsUnread(
        conversationId: Conversation.Id,
    ): Result<Unit> {
        val getConversationResult = localStore.getConversation(conversationId)
        if (getConversationResult == null || !getConversationResult.read) {
            return Result.success(Unit)
        }

        return remoteStore.markConversationAsUnread(
            pageId = conversationId.pageId.asStringId(),
            userId = conversationId.userId.asStringId(),
        ).onSuccess { conversation ->
            localStore.markConversationAsUnread(conversationId)
        }.mapToUnit()
    }

    /**
     * Returns nothing; the outcome is visible only through the delivery status stored on the local
     * message.
     */
    suspend fun sendTextMessage(
        conversationId: Conversation.Id,
        sender: Sender,
        payload: String,
        channelId: ChannelId = ChannelId.Facebook,
        templateName: String? = null,
        type: String,
    ) {
        // The channel-shaped payload is used only for the local copy; the server receives the raw
        // text.
        val preparedPayload = payload.forChannelId(channelId)
        // Saved before sending so the message shows at once. The returned message is needed later
        // to set its status.
        val sentMessage = localStore.saveSentMessage(
            conversationId = conversationId,
            sender = sender,
            payload = preparedPayload,
            channelId = channelId,
        )
        // Reuses the local message's timestamp, so the server request carries the same timestamp
        // as the stored copy.
        val dto = MessageToSendDto(
            userId = conversationId.userId.asStringId(),
            text = payload,
            type = type,
            templateName = templateName,
            timestamp = sentMessage.timestamp,
        )

        remoteStore.sendMessage(
            pageId = conversationId.pageId.asStringId(),
            msg = dto,
            channelId = channelId,
        ).onSuccess {
            // Sets the local copy's delivery status from the send result: SENT on success, ERROR
            // on failure.
            localStore.updateSentMessageDeliveryStatus(
                conversationId,
                sentMessage,
                Message.DeliveryStatus.SENT,
            )
        }.onFailure { exception ->
            localStore.updateSentMessageDeliveryStatus(
                conversationId,
                sentMessage,
                Message.DeliveryStatus.ERROR,
            )
        }
    }

    /**
     * Starts a flow for the user and logs it as a System-channel message with no sender, returning
     * the send result.
     */
    suspend fun sendFlowMessage(
        conversationId: Conversation.Id,
        message: String,
        flowNs: String,
    ): Result<Unit> {
        // The stored text is the caller's message, while the server only gets the user id and
        // flowNs.
        val sentMessage = localStore.saveSentMessage(
            conversationId = conversationId,
            sender = null,
            payload = OutPayload.Text(text = message),
            channelId = ChannelId.System,
        )
        val dto = SendFlowDataDto(
            userId = conversationId.userId.asStringId(),
            flowNs = flowNs,
        )

        return remoteStore.sendFlowMessage(
            pageId = conversationId.pageId.asStringId(),
            data = dto,
        ).onSuccess {
            // Same status handling as text messages, but the result is also returned to the
            // caller.
            localStore.updateSentMessageDeliveryStatus(
                conversationId,
                sentMessage,
                Message.DeliveryStatus.SENT,
            )
        }.onFailure { exception ->
            localStore.updateSentMessageDeliveryStatus(
                conversationId,
                sentMessage,
                Message.DeliveryStatus.ERROR,
            )
        }
    }

    /**
     * Sends an image in two server steps: upload, then send a message that refers to the upload.
     */
    suspend fun sendImageMessage(
        conversationId: Conversation.Id,
        sender: Sender,
        channelId: ChannelId,
        imageUri: Uri,
    ) {
        // The local copy keeps the device URI as its originalUrl, so it can be shown before the
        // upload finishes.
        val sentMessage = localStore.saveSentMessage(
            conversationId = conversationId,
            sender = sender,
            payload = OutPayload.Image(
                originalUrl = imageUri.toString(),
            ),
            channelId = channelId,
        )

        // The upload happens only after the local copy exists; the returned caid becomes the
        // attachment id of the message sent next.
        remoteStore.uploadImage(conversationId.pageId.asStringId(), imageUri)
            .onSuccess { uploadImageDto ->
                val dto = MessageToSendDto(
                    userId = conversationId.userId.asStringId(),
                    type = "attachment",
                    attachmentId = uploadImageDto.caid,
                    timestamp = sentMessage.timestamp,
                )

                // Runs only after a successful upload, with the local message's timestamp, as in
                // sendTextMessage.
                remoteStore.sendMessage(
                    pageId = conversationId.pageId.asStringId(),
                    msg = dto,
                    channelId = channelId,
                ).onSuccess {
                    // Covers the send step; the upload failure is handled by the outer onFailure
                    // below.
                    localStore.updateSentMessageDeliveryStatus(
                        conversationId,
                        sentMessage,
                        Message.DeliveryStatus.SENT,
                    )
                }.onFailure { exception ->
                    localStore.updateSentMessageDeliveryStatus(
                        conversationId,
                        sentMessage,
                        Message.DeliveryStatus.ERROR,
                    )
                }
            }
            .onFailure {
                // A failed upload marks the message ERROR without any send attempt.
                localStore.updateSentMessageDeliveryStatus(
                    conversationId,
                    sentMessage,
                    Message.DeliveryStatus.ERROR,
                )
            }
    }

    /**
     * Clears only local data for the page; nothing is sent to the server.
     */
    suspend fun clear(
        pageId: Page.Id,
    ) {
        localStore.clear(pageId)
    }

    /**
     * The server decides the pause end and returns it in seconds, which is converted with toMs
     * before storing, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms.
     */
    suspend fun pauseAutomation(
        conversationId: Conversation.Id,
        intervalSec: Long,
    ): Result<Unit> {
        return remoteStore.setPauseAutomationInterval(
            conversationId.pageId.asStringId(),
            conversationId.userId.asStringId(),
            intervalSec,
        ).onSuccess { bo ->
            localStore.setPauseAutomationInterval(conversationId, bo.automationPausedUntilSec.toMs())
        }.mapToUnit()
    }

    /**
     * Clearing stores 0L as the paused-until time.
     */
    suspend fun clearAutomationPause(
        conversationId: Conversation.Id,
    ): Result<Unit> {
        return remoteStore.clearAutomationPause(
            conversationId.pageId.asStringId(),
            conversationId.userId.asStringId(),
        ).onSuccess { bo ->
            localStore.setPauseAutomationInterval(conversationId, 0L)
        }.mapToUnit()
    }

    /**
     * A reply with no assignment leaves the local assignment as it was.
     */
    suspend fun assignToManager(
        conversationId: Conversation.Id,
        managerId: String,
    ): Result<Unit> {
        return remoteStore.assign(
            pageId = conversationId.pageId.asStringId(),
            userId = conversationId.userId.asStringId(),
            assignedAgentId = managerId,
        ).onSuccess { assignmentDto ->
            assignmentDto.assignment?.let { assignmentBo ->
                localStore.updateAssignment(conversationId, assignmentBo.toBo())
            }
        }.mapToUnit()
    }

    /**
     * The local assignment is cleared only when the server confirms that none remains.
     */
    suspend fun unassign(
        conversationId: Conversation.Id,
    ): Result<Unit> {
        return remoteStore.unassign(
            pageId = conversationId.pageId.asStringId(),
            userId = conversationId.userId.asStringId(),
        ).onSuccess { assignmentDto ->
            if (assignmentDto.assignment == null) {
                localStore.updateAssignment(conversationId, null)
            }
        }.mapToUnit()
    }

    /**
     * Passes through to the server with nothing cached; the same holds for the managers, custom
     * field and WhatsApp template getters below.
     */
    suspend fun getSequences(
        pageId: Page.Id,
    ): Result<List<SequenceSpecDto>> {
        return remoteStore.getSequences(pageId.asStringId())
    }

    suspend fun getManagers(
        pageId: Page.Id,
    ): Result<List<ManagerDto>> {
        return remoteStore.getManagers(pageId.asStringId())
    }

    suspend fun getUserCustomFields(
        pageId: Page.Id,
        userId: User.Id,
    ): Result<List<CufFolderBo>> {
        return remoteStore.getUserCustomFields(pageId.asStringId(), userId.asStringId())
    }

    suspend fun getAudienceCustomFields(
        pageId: Page.Id,
    ): Result<List<CufFolderBo>> {
        return remoteStore.getAudienceCustomFields(pageId.asStringId())
    }

    /**
     * Only the threads listed in the server reply are set to CLOSED locally; the reply is also
     * returned to the caller.
     */
    suspend fun closeAllThreads(
        pageId: Page.Id,
    ): Result<CloseAllThreadsBo> {
        return remoteStore.closeAllThreads(pageId.asStringId())
            .onSuccess { closeAllThreadsDto ->
                localStore.updateStatus(
                    pageId,
                    closeAllThreadsDto.threads,
                    status = Conversation.Status.CLOSED,
                )
            }
    }

    /**
     * Stores the requested behavior locally after the server accepts it; the server's response
     * body is returned unread.
     */
    suspend fun changeLcBehavior(
        pageId: Page.Id,
        lcBehavior: Page.LcBehavior,
    ): Result<Any?> {
        return remoteStore.changeLcBehavior(pageId.asStringId(), lcBehavior)
            .onSuccess {
                localStore.updateLcBehavior(pageId, lcBehavior)
            }
    }

    /**
     * With acceptCachedValue a stored channel list is returned without a network call; a null
     * local result falls through to the server.
     */
    suspend fun getConnectedChannels(
        pageId: Page.Id,
        acceptCachedValue: Boolean = false,
    ): Result<List<ConnectedChannelDto>> {
        if (acceptCachedValue) {
            val connectedChannels = localStore.getChannels(pageId)
            if (connectedChannels != null) {
                return Result.success(connectedChannels)
            }
        }

        // A fresh server list replaces the cached one, which later calls with acceptCachedValue
        // then return.
        return remoteStore.getConnectedChannels(pageId.asStringId())
            .onSuccess { connectedChannels ->
                localStore.saveChannels(pageId, connectedChannels)
            }
    }

    suspend fun getWhatsAppTemplates(
        pageId: Page.Id,
        userId: User.Id,
    ): Result<List<TemplateDto>> {
        return remoteStore.getWhatsAppTemplates(pageId.asStringId(), userId.asStringId())
    }

    /**
     * Local-only update of the conversation's last message preview.
     */
    suspend fun updateConversationLastMessage(
        pageId: Page.Id,
        userId: User.Id,
        lastMessage: LastMessage,
    ) {
        localStore.updateConversationLastMessage(pageId, userId, lastMessage)
    }

    /**
     * Counted from local data for the given page and status.
     */
    suspend fun observeUnreadConversationCount(
        pageId: Page.Id,
        status: Conversation.Status,
    ): Flow<Int> {
        return localStore.observeUnreadConversationCount(pageId, status)
    }

    /**
     * Local-only flag for the page; no server call.
     */
    suspend fun updateIsLiveChatSeat(
        pageId: Page.Id,
        isSeat: Boolean,
    ) {
        localStore.updateIsLiveChatSeat(pageId, isSeat)
    }

    companion object {
        /**
         * The freshness window that isStale compares against.
         */
        private val ConversationTtl = 15.minutes
    }
}
