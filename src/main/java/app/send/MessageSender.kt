/*
 * Drives text sending for one conversation and channel. On construction it starts three collectors
 * in scope: the loader's result seeds the local id counter, this conversation's pending send data
 * feeds state, and all send data is forwarded to stateSink. sendText builds an optimistic outgoing
 * ChatMessage and a TextMessage, then returns a cold flow that runs SendResultFlow. The flow turns
 * thrown errors into SendFailed and tells stateSink when a send starts and finishes. enqueue runs
 * that flow in scope and ignores its results.
 */
package app.send

import chat.ChatMessage
import app.messaging.DeliveryStatus
import chat.MessageContent
import app.messaging.MessageDirection
import chat.PlainTextContent
import chat.SendFailed
import chat.SendResult
import app.messaging.Sender
import chat.SmsTextContent
import chat.TextContent
import com.evrilin.data.db.dbo.ConversationDboMapper
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import com.evrilin.domain.entity.Message
import app.conversation3.InboxDependencies
import errors.ErrorMapper
import app.billing.MultiHandler
import app.network.okhttp.ObjectHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import loading.ConversationLoadParams
import loading.ConversationLoader
import tracking.AnalyticsTracker
import app.util3.AppUtils

class MessageSender(
    val conversationId: ConversationBo.Id,
    val channelId: ChannelId,
    val sender: Sender,
    val scope: CoroutineScope,
    val analytics: AnalyticsTracker,
    val repository: ConversationPairHolder,
    val config: MultiHandler,
    dataSource: ConversationLoader,
    val store: ObjectHolder,
    val attachmentStore: SelectionState,
    val stateSink: InboxDependencies,
    val stateHolder: MessageSendDataStore
) {
    /**
     * Stays 0 until the loader result arrives, so sends started before then count up from 0.
     */
    var nextLocalId: Long = 0
    /**
     * The index grows by one on each store emission, so two equal pending lists still form unequal
     * IndexedValues and the StateFlow emits both; it starts at 0 with an empty list, and the first
     * emission gives index 1.
     */
    val state = MutableStateFlow(IndexedValue(0, emptyList<SendMessage>()))

    init {
        // The loader runs once and its result overwrites nextLocalId, even if sends already
        // advanced it: two early sends use ids 0 and 1, then a load returning 40 sets the counter
        // to 40.
        val loadParams = ConversationLoadParams(conversationId, channelId, false, 1)
        flow { emit(dataSource.load(loadParams)) }
            .onEach { nextId -> nextLocalId = nextId }
            .launchIn(scope)

        // Reads the current index before writing, so each emission adds one; these collectors stop
        // only when scope is cancelled.
        stateHolder.observeSendData(conversationId, channelId)
            .onEach { pending -> state.value = IndexedValue(state.value.index + 1, pending) }
            .launchIn(scope)

        // Forwards send data for every conversation, not just this one.
        stateHolder.observeAllSendData()
            .onEach { sendData -> stateSink.onSendDataChanged(sendData) }
            .launchIn(scope)
    }

    fun sendText(
        text: String,
        templateName: String? = null,
        templateLanguageCode: String? = null,
        type: String = "text"
    ): Flow<SendResult> {
        val clientId = AppUtils.newClientId()
        // SMS gets its own content type; every other channel sends plain text
        val content: TextContent = when (channelId) {
            // Facebook takes the same plain-text path as the else branch.
            ChannelId.Facebook -> PlainTextContent(text = text)
            ChannelId.Sms -> SmsTextContent(text)
            else -> PlainTextContent(text = text)
        }
        // Post-increment, so the current value is used and the counter moves on: with 5 stored,
        // this send uses 5 and nextLocalId becomes 6.
        val sendId = nextLocalId++
        val message = createOutgoingMessage(sendId, clientId, content, channelId)
        // The request takes its own timestamp, separate from the one stamped on the ChatMessage.
        val request = TextMessage(
            sendId = sendId,
            clientId = clientId,
            conversationId = conversationId,
            message = message,
            text = text,
            channelId = channelId,
            timestamp = System.currentTimeMillis(),
            templateName = templateName,
            templateLanguageCode = templateLanguageCode,
            type = type
        )
        // The flow is cold, so nothing is sent until it is collected, and each collection repeats
        // the network send with the same clientId and sendId. Errors thrown upstream become a
        // SendFailed emission instead of ending the flow. onStart and onCompletion notify
        // stateSink around every collection, including one that is cancelled.
        return flow(SendResultFlow(request, repository))
            .catch { error -> emit(SendFailed(ErrorMapper.map(error))) }
            .onStart { stateSink.onSendStarted(clientId) }
            .onCompletion { stateSink.onSendFinished(clientId) }
    }

    /**
     * Builds the optimistic copy shown while sending: sendId becomes the message id, the status is
     * SENDING and the direction OUT, and both the positional second argument and localId are fixed
     * at 0.
     */
    fun createOutgoingMessage(
        sendId: Long,
        clientId: String,
        content: MessageContent,
        channelId: ChannelId,
    ): ChatMessage {
        val id = Message.Id(sendId)
        val conversation = ConversationDboMapper.toPageUserId(conversationId)
        val timestamp = System.currentTimeMillis()
        return ChatMessage(
            id,
            0,
            clientId,
            conversation,
            sender,
            DeliveryStatus.SENDING,
            MessageDirection.OUT,
            content,
            channelId = channelId,
            timestamp = timestamp,
            localId = 0L
        )
    }

    /**
     * Fire-and-forget. Failures arrive as SendFailed emissions rather than exceptions, and
     * collect() discards them, so the caller never learns the outcome.
     */
    fun enqueue(text: String) {
        scope.launch {
            sendText(text).collect()
        }
    }
}
