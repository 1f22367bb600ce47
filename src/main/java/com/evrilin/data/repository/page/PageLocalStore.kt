/*
 * Wraps the app database's DAOs for one page's live-chat data: conversations with their labels and
 * list membership, messages, page flags and saved conversation-list filters. Reads are handed out
 * as Flows built from DAO queries, while writes switch to the injected database dispatcher, and
 * multi-step writes are grouped in db.transaction or withTransaction blocks whose receiver is the
 * database. Message read flags are kept in step with the conversation by updateReadStatuses and
 * updateReadStatusesForIncomingMessages, which saveMessages and the mark-as-read methods call
 * after touching rows. Connected channels live only in an in-memory StateFlow, not in the
 * database. Label and AI-feedback updates are delegated to extension functions declared on this
 * class.
 */
package com.evrilin.data.repository.page

import kotlinx.coroutines.flow.flowOn
import com.evrilin.domain.entity.ConversationFilterDto
import com.evrilin.data.api.dto.ConversationDto
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.common.data.ConversationListAliasCrossRefDbo
import com.evrilin.ui.livechat.common.data.ConversationListAliasDbo
import com.evrilin.data.api.dto.ConnectedChannelDto
import com.evrilin.data.db.AppDatabase
import com.evrilin.data.db.withTransaction
import com.evrilin.design.base.randomId
import com.evrilin.di.DbDispatcher
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationWithLabels
import com.evrilin.domain.entity.LastMessage
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.OutPayload
import com.evrilin.domain.entity.Sender
import com.evrilin.domain.entity.SystemPayload
import com.evrilin.kotlin.ex.valueOrNull
import com.evrilin.ui.livechat.common.data.ConversationLabelCrossRefDbo
import com.evrilin.ui.livechat.common.domain.ConversationLabelAiFeedbackStatusBo
import com.evrilin.ui.livechat.conversationlist.filter.base.domain.ConversationFilterBo
import com.evrilin.ui.livechat.conversationlist.filter.manager.domain.assignedManager
import com.evrilin.ui.settings.notification.domain.bo.PushNotificationSettingsBo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Builds the row that links one conversation, keyed by the DTO's own pageId and userId, to a
 * conversation list alias; saveConversationsToList makes one per conversation it stores.
 */
private fun ConversationDto.toListAliasCrossRefDbo(alias: ConversationListAliasDbo): ConversationListAliasCrossRefDbo {
    return ConversationListAliasCrossRefDbo(
        conversationId = Conversation.Id(
            pageId = Page.Id(pageId),
            userId = User.Id(userId)
        ),
        alias = alias
    )
}

/**
 * The database and the dispatcher that each suspending write runs on are injected; the channel
 * cache below is the only in-memory state.
 */
class PageLocalStore @Inject constructor(
    private val db: AppDatabase,
    @DbDispatcher private val dbDispatcher: CoroutineDispatcher,
) {

    /**
     * Holds the channels of one page at a time: saving for another page replaces the pair, and a
     * read for a page that doesn't match gets null. It stays null until saveChannels is first
     * called.
     */
    private val connectedChannelsCache = MutableStateFlow<Pair<Page.Id, List<ConnectedChannelDto>>?>(null)

    fun observeConversations(
        pageId: Page.Id,
        filter: ConversationFilterBo,
        alias: ConversationListAliasDbo,
    ): Flow<List<ConversationWithLabels>> {
        // Open and Closed map to a stored status, while All passes null as the status argument of
        // the query.
        val status = when (filter.status) {
            ConversationFilterBo.Status.All -> null
            ConversationFilterBo.Status.Open -> Conversation.Status.OPENED
            ConversationFilterBo.Status.Closed -> Conversation.Status.CLOSED
        }
        val flow = db.conversationsDao.observeConversationsWithLabelsFlat(
            pageId,
            alias,
            status,
            filter.assignee.assignedManager
        )
        // The flat rows from the query are turned into ConversationWithLabels items by
        // mapConversationsWithLabels.
        return flow.mapConversationsWithLabels()
    }

    /**
     * filterNotNull skips emissions while the conversation row is absent, so nothing reaches
     * collectors until it exists, and distinctUntilChanged drops emissions equal to the previous
     * one.
     */
    fun observeConversation(conversationId: Conversation.Id): Flow<Conversation> {
        return db.conversationsDao.observeConversation(conversationId.pageId, conversationId.userId)
            .filterNotNull()
            .distinctUntilChanged()
    }

    /**
     * Absent rows are dropped by mapNotNullConversationWithLabels, and repeats of an equal value
     * are filtered out.
     */
    fun observeConversationWithLabels(conversationId: Conversation.Id): Flow<ConversationWithLabels> {
        return db.conversationsDao.observeConversationWithLabelFlat(conversationId.pageId, conversationId.userId)
            .mapNotNullConversationWithLabels()
            .distinctUntilChanged()
    }

    fun observeUnreadConversationCount(pageId: Page.Id, status: Conversation.Status): Flow<Int> {
        return db.conversationsDao.observeUnreadCountByStatus(pageId, status)
    }

    /**
     * Only building the Flow runs on the dispatcher; withContext returns once the Flow object
     * exists and does not move its later collection.
     */
    suspend fun observeMessages(
        conversationId: Conversation.Id,
        channelId: ChannelId,
        ignoreSystemMessages: Boolean
    ): Flow<List<Message>> {
        return withContext(dbDispatcher) {
            db.messagesDao.observeMessages(
                conversationId.pageId,
                conversationId.userId,
                setOfNotNull(channelId, if (ignoreSystemMessages) null else ChannelId.System)
            )
        }
    }

    suspend fun updatePagePushNotificationSettings(
        pageId: Page.Id,
        settings: PushNotificationSettingsBo
    ) {
        withContext(dbDispatcher) {
            // notifyNewMessage is derived rather than stored in the settings: it is true when
            // either thread toggle is on, so unassigned off with assigned-to-me on still writes
            // true.
            db.pagesDao.updatePushNotificationSettings(
                pageId = pageId,
                notifyNewMessage = settings.notificationSettings.thread.isUnassignedEnabled || settings.notificationSettings.thread.isAssignedToMeEnabled,
                isAssignedToMeEnabled = settings.notificationSettings.thread.isAssignedToMeEnabled,
                isUnassignedEnabled = settings.notificationSettings.thread.isUnassignedEnabled,
                isNotifyAdminsEnabled = settings.notifyAdminsEnabled,
                isAutomationsResultsEnabled = settings.notificationSettings.isAutomationStatsEnabled,
                isRecommendationsEnabled = settings.notificationSettings.isRecommendationsEnabled,
            )
        }
    }

    suspend fun changePageCaptionStatus(pageId: Page.Id, status: Page.CaptionStatus) {
        withContext(dbDispatcher) {
            db.pagesDao.updateCaptionStatus(pageId, status)
        }
    }

    suspend fun changePageActiveUserCount(pageId: Page.Id, count: Int) {
        withContext(dbDispatcher) {
            db.pagesDao.updateActiveUserCount(pageId, count)
        }
    }

    suspend fun changePageActiveUserCountAndBlockedStatus(pageId: Page.Id, count: Int, isBlocked: Boolean) {
        withContext(dbDispatcher) {
            // Both fields are written inside one transaction block, so the count and the blocked
            // flag change together.
            db.transaction {
                pagesDao.updateActiveUserCount(pageId, count)
                pagesDao.updateIsBlocked(pageId, isBlocked)
            }
        }
    }

    suspend fun changePageBlockedStatus(pageId: Page.Id, isBlocked: Boolean) {
        withContext(dbDispatcher) {
            db.pagesDao.updateIsBlocked(pageId, isBlocked)
        }
    }

    /**
     * Reactions go through a set, so adding an emoji that is already present changes nothing, and
     * a null list becomes a one-element list. The set keeps the existing order and puts a new
     * emoji last. If no message has this mId, nothing is written.
     */
    suspend fun addMessageReaction(mId: String, reaction: String) = updateMessage(mId) { message ->
        val newReactions = message.reactionsEmoji?.toMutableSet()?.apply {
            add(reaction)
        } ?: setOf(reaction)
        message.copy(reactionsEmoji = newReactions.toList())
    }

    /**
     * A null reactions list stays null, and removing an absent or null reaction leaves the others
     * as they are. Duplicates already stored collapse into one.
     */
    suspend fun removeMessageReaction(mId: String, reaction: String?) = updateMessage(mId) { message ->
        val newReactions = message.reactionsEmoji?.toMutableSet()?.apply {
            remove(reaction)
        }
        message.copy(reactionsEmoji = newReactions?.toList())
    }

    /**
     * Returns the conversation as stored before the change, or null when no such conversation is
     * stored.
     */
    suspend fun updateConversationLabels(
        conversationId: Conversation.Id,
        addLabelsIds: List<Long>,
        removeLabelsIds: List<Long>
    ): Conversation? = withTransaction(db) {
        updateConversationLabels(this, conversationId, addLabelsIds, removeLabelsIds)
    }

    suspend fun saveConversation(
        conversation: ConversationDto,
        shouldUpdateLists: Boolean = false
    ): Conversation = withTransaction(db) {
        // The extension receives this store as well as the database receiver of the block.
        saveConversation(conversation, this@PageLocalStore, shouldUpdateLists)
    }

    suspend fun saveConversationsToList(
        pageId: Page.Id,
        listAlias: ConversationListAliasDbo,
        conversations: List<ConversationDto>,
        shouldClearList: Boolean
    ) {
        // Every row object is built before the transaction, so only writes run inside it; each
        // conversation's timestamp is read as that conversation is mapped.
        val conversationsDbo = conversations.map { it.toEntity(System.currentTimeMillis()) }
        val listAliasCrossRef = conversations.map { it.toListAliasCrossRefDbo(listAlias) }
        // A user's labels become label links keyed by the pageId argument and the user's id; a
        // user with null labels adds none.
        val labelsCrossRef = conversations.flatMap { conv -> conv.user.labels?.map { ConversationLabelCrossRefDbo(Conversation.Id(pageId, User.Id(conv.user.id)), it.id) } ?: emptyList() }
        val newUserIds = conversations.map { User.Id(it.userId) }
        withTransaction(db) {
            saveConversationsToList(
                conversationsDbo,
                shouldClearList,
                pageId,
                listAlias,
                listAliasCrossRef,
                newUserIds,
                labelsCrossRef, this@PageLocalStore,
            )
        }
    }

    /**
     * tryEmit on a MutableStateFlow always succeeds, so this needs no coroutine and overwrites
     * whichever page was cached.
     */
    fun saveChannels(pageId: Page.Id, channels: List<ConnectedChannelDto>) {
        connectedChannelsCache.tryEmit(pageId to channels)
    }

    fun getChannels(pageId: Page.Id): List<ConnectedChannelDto>? {
        val channels = connectedChannelsCache.valueOrNull
        // Example: after saveChannels(A, list), getChannels(A) returns list, while getChannels(B)
        // returns null.
        return if (channels?.first == pageId) channels.second else null
    }

    suspend fun updateThreadsCounters(pageId: Page.Id, openThreadCount: Int, newThreadCount: Int?) {
        // A null newThreadCount counts as 0.
        val newCount = newThreadCount ?: 0
        withContext(dbDispatcher) {
            db.transaction {
                // The stored manager id of the filter picks the case. With no id (null), the
                // filter count becomes open plus new, so 5 open and 2 new store 7. With an empty
                // id it becomes just the new count, 2. Any other id leaves the filter count alone;
                // in the code here, only updateOpenThreadCountForSpecificManager writes it.
                val managerId = conversationFiltersDao.getManagerId(pageId.asStringId())
                if (managerId == null) {
                    conversationFiltersDao.updateOpenThreadCount(
                        pageId.asStringId(),
                        openThreadCount + newCount
                    )
                } else if (managerId == "") {
                    conversationFiltersDao.updateOpenThreadCount(
                        pageId.asStringId(),
                        newCount
                    )
                }
                // The page's own count is always open plus new, whatever the filter holds.
                pagesDao.updateOpenThreadCount(pageId, openThreadCount + newCount)
            }
        }
    }

    suspend fun saveSentMessage(
        conversationId: Conversation.Id,
        sender: Sender?,
        payload: OutPayload,
        channelId: ChannelId
    ): Message = withContext(dbDispatcher) {
        db.transaction {
            // sortId is one past the conversation's current maximum, or 0 for an empty
            // conversation, so the new message sorts last.
            val maxSortId = db.messagesDao.maxSortId(conversationId.pageId, conversationId.userId) ?: -1L
            // Local messages get negative ids below the current minimum until the server assigns one
            val minId = minOf(messagesDao.minId(conversationId.pageId, conversationId.userId) ?: 0L, 0L)
            // Example: with a minimum id of -3, the new id is -4; with only positive ids, minId is
            // 0 and the id is -1. The fresh randomId is the clientId that
            // updateSentMessageDeliveryStatus later uses to find this row.
            val msg = Message(
                Message.Id(minId - 1),
                0,
                randomId(),
                conversationId,
                sender,
                Message.DeliveryStatus.SENDING,
                Message.Type.OUT,
                payload,
                channelId = channelId,
                timestamp = System.currentTimeMillis(),
                sortId = maxSortId + 1,
            )
            // The message built here is returned as it is, after insertWithoutId has stored it.
            msg.also { messagesDao.insertWithoutId(it) }
        }
    }

    suspend fun saveMessages(
        conversationId: Conversation.Id,
        messages: List<Message>,
        refresh: Boolean,
        updateUserStatus: Boolean = false,
        channelId: ChannelId
    ) =
        withContext(dbDispatcher) {
            db.transaction {
                val conversation = conversationsDao.findById(conversationId.pageId, conversationId.userId)
                // If the conversation isn't stored, nothing in the block is written.
                if (conversation != null) {
                    // A refresh deletes all of this channel's messages; otherwise only
                    // deleteWithoutId runs for the conversation and channel. The new batch is
                    // inserted after either delete.
                    if (refresh) {
                        messagesDao.delete(conversationId.pageId, conversationId.userId, channelId)
                    } else {
                        messagesDao.deleteWithoutId(conversationId.pageId, conversationId.userId, channelId)
                    }
                    messagesDao.insert(messages)
                    // Read flags are applied again to the new rows from the conversation as it was
                    // loaded before the insert.
                    updateReadStatuses(this, conversation)
                    if (updateUserStatus) {
                        // Only the first subscribe or unsubscribe message, in list order, sets the
                        // user status; for example, [Unsubscribed, Subscribed] sets Unsubscribed.
                        messages
                            .firstOrNull {
                                it.payload is SystemPayload.UserSubscribed ||
                                    it.payload is SystemPayload.UserUnsubscribed
                            }
                            ?.let {
                                val newStatus =
                                    if (it.payload is SystemPayload.UserSubscribed) User.Status.Active
                                    else User.Status.Unsubscribed
                                conversationsDao.updateUserStatus(
                                    conversationId.pageId,
                                    conversationId.userId,
                                    newStatus
                                )
                            }
                    }
                }
            }
        }

    suspend fun deleteAllMessages(conversationId: Conversation.Id, channelId: ChannelId) = withContext(dbDispatcher) {
        db.messagesDao.delete(conversationId.pageId, conversationId.userId, channelId)
    }

    /** Saves the page's conversation list filter (replacing the one stored before). */
    suspend fun setFilter(filter: ConversationFilterDto) = withContext(dbDispatcher) {
        db.getConversationFilterDao().insert(filter)
    }

    /** The page's saved conversation list filter; null while none is stored. */
    fun observeFilter(pageId: Page.Id): Flow<ConversationFilterDto?> =
        db.getConversationFilterDao().observeFilter(pageId.asStringId()).flowOn(dbDispatcher)

    /** Removes one message of the conversation from the local store. */
    suspend fun deleteMessage(conversationId: Conversation.Id, messageId: Message.Id) = withContext(dbDispatcher) {
        db.messagesDao.deleteMessage(messageId, conversationId.pageId, conversationId.userId)
    }

    /**
     * Takes the database of the calling block, as in saveMessages. Incoming messages are marked
     * read only when the conversation is read. Outgoing messages and the conversation's last
     * outgoing status both use the same event id.
     */
    internal fun updateReadStatuses(db: AppDatabase, conversation: Conversation) {
        val pageId = conversation.id.pageId
        val userId = conversation.id.userId
        updateReadStatusesForIncomingMessages(db, pageId, userId, conversation.read)

        // A null lastReadByUserMessageId becomes 0.
        val lastReadOutgoingMessageEventId = conversation.lastReadByUserMessageId?.extract() ?: 0L
        db.messagesDao.setReadStatusForOutgoing(pageId, userId, lastReadOutgoingMessageEventId)
        if (conversation.read) {
            db.conversationsDao.setLastInMessageRead(pageId, userId)
        }
        db.conversationsDao.setLastOutMessageReadStatus(pageId, userId, lastReadOutgoingMessageEventId)
    }

    /**
     * Messages and the conversation's last outgoing status are updated with the same eventId
     * inside one transaction block.
     */
    suspend fun updateUserReadStatuses(pageId: Page.Id, userId: User.Id, eventId: Long) {
        withContext(dbDispatcher) {
            db.transaction {
                messagesDao.setReadStatusForOutgoing(pageId, userId, eventId)
                conversationsDao.setLastOutMessageReadStatus(pageId, userId, eventId)
            }
        }
    }

    private fun updateReadStatusesForIncomingMessages(
        db: AppDatabase,
        pageId: Page.Id,
        userId: User.Id,
        isRead: Boolean
    ) {
        // Only the read case writes anything; with false, the method returns without touching
        // messages.
        if (isRead) {
            db.messagesDao.setReadStatusForIncoming(pageId, userId)
        }
    }

    suspend fun clear(pageId: Page.Id) = withContext(dbDispatcher) {
        db.conversationsDao.deleteWithPageId(pageId)
    }

    suspend fun markConversationAsRead(
        conversationId: Conversation.Id
    ) = withContext(dbDispatcher) {
        // The conversation flag, the flags of incoming messages and the last incoming message flag
        // are written in that order inside one block.
        db.transaction {
            conversationsDao.markAsRead(conversationId.pageId, conversationId.userId)
            updateReadStatusesForIncomingMessages(this, conversationId.pageId, conversationId.userId, true)
            conversationsDao.setLastInMessageRead(conversationId.pageId, conversationId.userId)
        }
    }

    suspend fun markConversationAsUnread(
        conversationId: Conversation.Id
    ) = withContext(dbDispatcher) {
        db.transaction {
            conversationsDao.markAsRead(conversationId.pageId, conversationId.userId, false)
            // With false this call writes nothing, so only the conversation's read flag changes.
            updateReadStatusesForIncomingMessages(this, conversationId.pageId, conversationId.userId, false)
        }
    }

    suspend fun updateSentMessageDeliveryStatus(
        conversationId: Conversation.Id,
        message: Message,
        deliveryStatus: Message.DeliveryStatus
    ) = withContext(dbDispatcher) {
        db.transaction {
            // The row is found by clientId, which is set for messages from saveSentMessage; a null
            // clientId throws a NullPointerException before anything is written.
            messagesDao.updateDeliveryStatusForSent(message.clientId!!, deliveryStatus)
            // Only SENT also copies the payload and timestamp into the conversation's last
            // message; other statuses change just the message row.
            if (deliveryStatus == Message.DeliveryStatus.SENT) {
                conversationsDao.updateLastMessage(
                    conversationId.pageId,
                    conversationId.userId,
                    deliveryStatus,
                    message.payload,
                    message.timestamp
                )
            }
        }
    }

    suspend fun updateConversationLastMessage(
        pageId: Page.Id,
        userId: User.Id,
        lastMessage: LastMessage
    ) = withContext(dbDispatcher) {
        db.transaction {
            conversationsDao.updateLastMessage(
                pageId,
                userId,
                lastMessage.deliveryStatus,
                lastMessage.payload,
                lastMessage.timestamp
            )
        }
    }

    suspend fun getConversation(
        conversationId: Conversation.Id
    ): Conversation? = withContext(dbDispatcher) {
        db.conversationsDao.findById(conversationId.pageId, conversationId.userId)
    }


    suspend fun setPauseAutomationInterval(conversationId: Conversation.Id, automationPausedUntilMs: Long) =
        withContext(dbDispatcher) {
            db.conversationsDao.updateAutomationPausedInterval(
                conversationId.pageId,
                conversationId.userId,
                automationPausedUntilMs
            )
        }

    /**
     * A null manager writes null to the id, the name and the avatar together.
     */
    suspend fun updateAssignment(
        conversationId: Conversation.Id,
        assignedManager: AssignedManagerBo?
    ) = withContext(dbDispatcher) {
        db.conversationsDao.updateAssignment(
            conversationId.pageId,
            conversationId.userId,
            assignedManager?.id,
            assignedManager?.name,
            assignedManager?.avatarUrl
        )
    }

    /**
     * Each user id is updated on its own inside one transaction block; an empty list writes
     * nothing.
     */
    suspend fun updateStatus(pageId: Page.Id, userIds: List<User.Id>, status: Conversation.Status) =
        withContext(dbDispatcher) {
            db.transaction {
                userIds.forEach {
                    db.conversationsDao.updateStatus(pageId, it, status)
                }
            }
        }

    suspend fun updateLcBehavior(pageId: Page.Id, lcBehavior: Page.LcBehavior) = withContext(dbDispatcher) {
        db.pagesDao.updateLcBehavior(pageId, lcBehavior)
    }

    suspend fun updateOpenThreadCountForSpecificManager(pageId: String, managerId: Int, count: Int) =
        withContext(dbDispatcher) {
            // Writes only when the stored manager id equals managerId as text; for example, 42
            // matches "42", while a null or empty stored id never matches.
            if (db.conversationFiltersDao.getManagerId(pageId) == managerId.toString()) {
                db.conversationFiltersDao.updateOpenThreadCount(pageId, count)
            }
        }

    suspend fun addMessages(message: List<Message>) = withContext(dbDispatcher) {
        db.messagesDao.insert(message)
    }

    suspend fun getMessageByMid(mId: String?): Message? = withContext(dbDispatcher) {
        // No row has a null m_id (the query's "= NULL" would match nothing), so null finds nothing.
        mId?.let { db.messagesDao.getMessagesByMid(it).firstOrNull() }
    }

    /**
     * Reads the first message with this mId, applies action to it and writes the result back with
     * insert; when no message matches, nothing happens.
     */
    private suspend fun updateMessage(mId: String, action: (Message) -> Message) {
        withContext(dbDispatcher) {
            db.messagesDao.getMessagesByMid(mId).firstOrNull()?.let { message ->
                db.messagesDao.insert(action(message))
            }
        }
    }

    suspend fun updateIsLiveChatSeat(pageId: Page.Id, isSeat: Boolean) {
        withContext(dbDispatcher) {
            db.pagesDao.updateIsLiveChatSeat(pageId, isSeat)
        }
    }

    /**
     * The Unit? result is null when no matching label-removal message was found.
     */
    suspend fun updateAiLabelFeedbackStatus(
        pageId: Page.Id,
        userId: User.Id,
        feedbackMessageId: Message.Id,
        feedbackStatus: ConversationLabelAiFeedbackStatusBo,
    ) = withTransaction(db) {
        updateAiLabelFeedbackStatus(this, feedbackMessageId, pageId, userId, feedbackStatus)
    }
}
