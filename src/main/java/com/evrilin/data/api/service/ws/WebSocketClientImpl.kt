/*
 * Keeps local page data in sync with a Scarlet WebSocket by collecting its connection states,
 * lifecycle events and downstream messages on the given dispatcher in appScope from construction
 * onward. Each Connected state sends a Connect handshake built from the credentials. The server's
 * Connect reply triggers subscriptions to the user's own channel and to the last channel passed to
 * subscribe. Data messages are routed to PageLocalStore, PageRepository, per-page label
 * repositories or the label-assignment flow. The fields state, subscription and messageIdCounter
 * are shared by these collectors and by subscribe.
 */
package com.evrilin.data.api.service.ws

import com.evrilin.analytics.health.HealthMetricsTracker
import com.evrilin.analytics.health.trackSocketConnectionException
import com.evrilin.analytics.health.trackSocketUnexpectedClosed
import com.evrilin.data.api.dto.TYPES_FB
import com.evrilin.data.api.dto.TYPES_INSTAGRAM
import com.evrilin.data.api.dto.TYPES_SMS
import com.evrilin.data.api.dto.TYPES_SYSTEM
import com.evrilin.data.api.dto.TYPES_TELEGRAM
import com.evrilin.data.api.dto.TYPES_TIKTOK
import com.evrilin.data.api.dto.TYPES_WHATSAPP
import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessage
import com.evrilin.data.api.service.ws.dto.upstream.UpstreamMessage
import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.data.repository.page.toEntity
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.timber.Timber
import com.tinder.scarlet.Event
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.State
import com.tinder.scarlet.WebSocket
import com.evrilin.ui.livechat.common.data.ConversationLabelUpdateDto
import com.evrilin.ui.livechat.common.data.toBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelBo
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository
import com.evrilin.ui.livechat.conversationlist.base.domain.LabelAssignmentFinishedFlow
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class WebSocketClientImpl(
    private val api: WebSocketApi,
    private val credentials: WebSocketCredentials,
    private val pageLocalStore: PageLocalStore,
    private val conversationLabelsRepositoryFactory: ConversationLabelsRepository.Factory,
    private val labelAssignmentFinishedFlow: LabelAssignmentFinishedFlow,
    private val pageRepository: PageRepository,
    private val dispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) : WebSocketClient {

    /**
     * Holds label repositories built from the factory and looked up by page id as a string, so
     * LabelCreated and LabelUpdated convert their label's pageId with toString before the lookup.
     */
    private val conversationLabelsRepositories = ConversationLabelsRepositoriesStore(conversationLabelsRepositoryFactory)

    /**
     * Source of upstream message uids; nextId uses incrementAndGet, so the first uid sent is "1",
     * then "2", and so on.
     */
    private val messageIdCounter = AtomicLong(0L)
    /**
     * Last connection state seen by handleState; subscribe sends frames only while this is
     * State.Connected.
     */
    private var state: State = State.Disconnected
    /**
     * Channel most recently requested through subscribe, kept even while disconnected so that
     * onConnect can subscribe to it again after each handshake.
     */
    private var subscription: String? = null
    override val pingIntervalMs: Long
        get() = 0L
    override val timeoutIntervalMs: Long
        get() = 0L
    override val messages: Flow<DownstreamMessage.Data> = flow {
    }
    /**
     * Exposes the API's state stream directly, as a collection separate from the one started in
     * init.
     */
    override val states: Flow<State> = api.observeState()

    /**
     * Three independent collectors start at construction, each running its upstream on dispatcher
     * through flowOn and living as long as appScope.
     */
    init {
        api.observeState()
            .onEach { handleState(it) }
            .flowOn(dispatcher)
            .launchIn(appScope)

        api.observeEvent()
            .onEach { handleEvent(it) }
            .flowOn(dispatcher)
            .launchIn(appScope)

        // handleMessage runs in onEach ahead of the filter, so control messages and data messages
        // are all handled; only the stream after the filter is narrowed to Data.
        api.observeMessage()
            .onEach { handleMessage(it) }
            .filter { it is DownstreamMessage.Data }
            .map { it as DownstreamMessage.Data }
            .flowOn(dispatcher)
            .launchIn(appScope)
    }

    /**
     * Only Scarlet's wrapped WebSocket events are inspected; connection failures are always
     * reported, while closes are reported only when their code differs from the graceful code.
     */
    private fun handleEvent(event: Event) {
        if (event is Event.OnWebSocket.Event<*>) {
            when (val webSocketEvent = event.event) {
                is WebSocket.Event.OnConnectionFailed -> {
                    HealthMetricsTracker.trackSocketConnectionException(cause = webSocketEvent.throwable)
                }

                is WebSocket.Event.OnConnectionClosed -> {
                    if (!webSocketEvent.shutdownReason.isNormal) {
                        HealthMetricsTracker.trackSocketUnexpectedClosed(
                            code = webSocketEvent.shutdownReason.code,
                            reason = webSocketEvent.shutdownReason.reason,
                        )
                    }

                }

                else -> {
                    // Other events are ignored
                }
            }
        }
    }

    /**
     * Sends the handshake with the user id, token and timestamp from credentials; handleState
     * calls this on every Connected state, so each reconnect repeats it with the same credentials.
     */
    override fun connect() {
        api.sendMessage(
            UpstreamMessage.Connect(
                uid = nextId(),
                userId = credentials.myId,
                token = credentials.token,
                timestamp = credentials.timestamp,
            )
        )
    }

    override fun disconnect() {
        return
    }

    /**
     * Records the channel at once, then sends frames only when it differs from the previous one
     * and the socket is connected. For example, with "a" subscribed and connected, subscribe("b")
     * sends Unsubscribe("a") and then Subscribe("b"), and a second subscribe("b") sends nothing.
     * While disconnected, only the field changes and onConnect sends it later.
     */
    override fun subscribe(channel: String) {
        appScope.launch(dispatcher) {
            val oldSubscription = subscription
            subscription = channel

            // Comparing against the old value keeps repeated calls for the same channel from
            // sending duplicate frames.
            if (oldSubscription != channel && state is State.Connected) {
                // Some subscription already exists - let's unsubscribe from it first
                if (oldSubscription != null) {
                    api.sendMessage(
                        UpstreamMessage.Unsubscribe(
                            uid = nextId(),
                            channel = oldSubscription,
                        )
                    )
                }

                api.sendMessage(
                    UpstreamMessage.Subscribe(
                        uid = nextId(),
                        channel = channel,
                    )
                )
            }
        }
    }

    /**
     * The field is stored before connect is called, so any subscribe that runs after this point
     * sees Connected.
     */
    private fun handleState(state: State) {
        this.state = state
        if (state is State.Connected) {
            connect()
        }
    }

    /**
     * Routes each downstream message by its type; any call that suspends delays the next message,
     * because handleMessage runs inside the collector's onEach.
     */
    private suspend fun handleMessage(msg: DownstreamMessage?) {
        // The when covers null and every DownstreamMessage type, so a new type must get a branch
        // here; several branches ignore their message on purpose.
        when (msg) {
            // Null frames produce only a warning and change no stored data.
            null -> Timber.w("WebSocket @null message received...")
            is DownstreamMessage.Control.Connect -> onConnect()
            is DownstreamMessage.Control.Subscribe -> logControlMessage()
            is DownstreamMessage.Control.Unsubscribe -> logControlMessage()
            is DownstreamMessage.Control.Ping -> logControlMessage()
            is DownstreamMessage.Control.Pong -> logControlMessage()
            is DownstreamMessage.Data.LiveChatMsg -> {
                // A conversation is identified by the pair of page id and user id carried in the
                // message.
                val conversationId = Conversation.Id(pageId = Page.Id(msg.message.pageId), userId = User.Id(msg.message.userId))
                // The channel is derived from the message type string and passed both to the
                // entity conversion and to the store.
                val channel = msgTypeToChannel(msg.message.type)
                val messages = msg.message.toEntity(conversationId = conversationId, channelId = channel)
                // refresh = false passes the single pushed message to the store, as opposed to the
                // true value this parameter also accepts.
                pageLocalStore.saveMessages(
                    conversationId = conversationId,
                    messages = messages,
                    refresh = false,
                    channelId = channel,
                )
            }

            is DownstreamMessage.Data.ThreadMessaged -> pageRepository.saveConversationAndRefreshIfStale(conversation = msg.conversation)
            is DownstreamMessage.Data.ThreadUpdated -> pageRepository.saveConversationAndRefreshIfStale(conversation = msg.conversation)
            is DownstreamMessage.Data.ThreadRead -> pageLocalStore.markConversationAsRead(conversationId = Conversation.Id(Page.Id(msg.conversation.pageId), User.Id(msg.conversation.userId)))
            is DownstreamMessage.Data.ThreadUserRead -> pageLocalStore.updateUserReadStatuses(pageId = Page.Id(msg.pageId), userId = User.Id(msg.id), eventId = msg.eventId)
            is DownstreamMessage.Data.PageOpenThreadCountChanged -> pageLocalStore.updateThreadsCounters(pageId = Page.Id(msg.pageId), openThreadCount = msg.openThreadCount, newThreadCount = msg.newThreadCount)
            is DownstreamMessage.Data.PageNotifyNewMessageChanged -> return // Not handled
            is DownstreamMessage.Data.FlowPublished,
            is DownstreamMessage.Data.SubscriptionUpdated,
            is DownstreamMessage.Data.Unknown,
            is DownstreamMessage.Unknown -> return // Not handled
            is DownstreamMessage.Data.AccountStatusChanged -> pageLocalStore.changePageCaptionStatus(pageId = Page.Id(msg.pageId), status = Page.CaptionStatus.of(msg.status))
            is DownstreamMessage.Data.AccountSubscriberLimitWarning -> pageLocalStore.changePageActiveUserCount(pageId = Page.Id(msg.pageId), count = msg.subscribersTotal)
            is DownstreamMessage.Data.AccountProStatusBlocked -> pageLocalStore.changePageActiveUserCountAndBlockedStatus(pageId = Page.Id(msg.pageId), count = msg.subscribersTotal, isBlocked = true)
            is DownstreamMessage.Data.AccountProStatusUnblocked -> pageLocalStore.changePageBlockedStatus(pageId = Page.Id(msg.pageId), isBlocked = false)
            is DownstreamMessage.Data.InstagramMessageReacted -> pageLocalStore.addMessageReaction(msg.mId, msg.reactionEmoji)
            is DownstreamMessage.Data.InstagramMessageUnreacted -> pageLocalStore.removeMessageReaction(msg.mId, msg.reactionEmoji)
            is DownstreamMessage.Data.AdminAssignedThreadsCount -> pageLocalStore.updateOpenThreadCountForSpecificManager(pageId = msg.pageId, managerId = msg.managerId, count = msg.openThreadCount)
            is DownstreamMessage.Data.LabelCreated -> conversationLabelsRepositories.get(msg.label.pageId.toString())!!.add(msg.label.toBo())
            is DownstreamMessage.Data.LabelUpdated -> conversationLabelsRepositories.get(msg.label.pageId.toString())!!.update(msg.label.toBo())
            is DownstreamMessage.Data.LabelDeleted -> conversationLabelsRepositories.get(msg.pageId)!!.deleteById(ConversationLabelBo.Id(msg.labelId))
            is DownstreamMessage.Data.LabelAssignmentFinished -> labelAssignmentFinishedFlow.emit(ConversationLabelBo.Id(msg.labelId))
            is DownstreamMessage.Data.SubscriberLabelsUpdated -> pageRepository.updateConversationLabelsAndRefreshIfStale(Conversation.Id(Page.Id(msg.pageId), User.Id(msg.userId)), msg.addedLabelIds, msg.removedLabelIds)
            is DownstreamMessage.Data.SubscriberAiLabelFeedbackUpdated -> pageLocalStore.updateAiLabelFeedbackStatus(Page.Id(msg.pageId), User.Id(msg.userId), Message.Id(msg.feedbackMessageId), msg.feedbackStatus)
        }
    }

    /**
     * Checks the type sets in a fixed order and returns the first match, so a type listed in both
     * TYPES_FB and TYPES_SMS maps to Facebook. A type found in no set maps to Facebook as well.
     */
    private fun msgTypeToChannel(type: String): ChannelId = when {
        TYPES_SYSTEM.contains(type) -> ChannelId.System
        TYPES_FB.contains(type) -> ChannelId.Facebook
        TYPES_SMS.contains(type) -> ChannelId.Sms
        TYPES_INSTAGRAM.contains(type) -> ChannelId.Instagram
        TYPES_WHATSAPP.contains(type) -> ChannelId.Whatsapp
        TYPES_TELEGRAM.contains(type) -> ChannelId.Telegram
        TYPES_TIKTOK.contains(type) -> ChannelId.TikTok
        else -> ChannelId.Facebook // Unknown types fall back to Facebook
    }

    /**
     * Sent in reply to the server's Connect acknowledgement: the user's own channel always comes
     * first. The remembered channel follows, and it is sent a second time when it equals
     * myChannel.
     */
    private fun onConnect() {
        // The field is read once into a local, so the null check and the frame built after it use
        // the same value.
        val oldSubscription = subscription
        api.sendMessage(
            UpstreamMessage.Subscribe(
                uid = nextId(),
                channel = credentials.myChannel,
            )
        )

        if (oldSubscription != null) {
            api.sendMessage(
                UpstreamMessage.Subscribe(
                    uid = nextId(),
                    channel = oldSubscription,
                )
            )
        }
    }

    /**
     * AtomicLong keeps uids unique even when subscribe and the collectors call this from different
     * threads.
     */
    private fun nextId(): String = messageIdCounter.incrementAndGet().toString()

    /** A close with the normal closure code (1000, Scarlet's GRACEFUL) is no failure. */
    private val ShutdownReason.isNormal: Boolean
        get() = code == ShutdownReason.GRACEFUL.code

    private fun logControlMessage() {
        // Control messages are not logged
    }

    /**
     * Builds the Ai variant only when aiIntent converts to a non-null value, and otherwise builds
     * Default, which has no isEnabled. In both cases a null isAvailable becomes true.
     */
    private fun ConversationLabelUpdateDto.toBo(): ConversationLabelBo {
        val aiBo = aiIntent?.toBo()
        return if (aiBo != null) {
            ConversationLabelBo.Ai(
                id = ConversationLabelBo.Id(labelId),
                name = name,
                emoji = emoji,
                isAvailable = isAvailable ?: true,
                isEnabled = isEnabled,
                intent = aiBo,
            )
        } else {
            ConversationLabelBo.Default(
                id = ConversationLabelBo.Id(labelId),
                name = name,
                emoji = emoji,
                isAvailable = isAvailable ?: true,
            )
        }
    }
}
