package app.livechat;

import billing.PurchaseEvents;

import app.belleren.DispatchTask;

import app.buffer.SharedBuffer;

import app.chat.compose.DispatchFlow;
import app.chat.compose.SuspendDispatchLambda;

import app.conversation3.ConversationSyncRepository;
import app.conversation3.DatabaseDependencies;
import app.conversation3.DatabaseDispatchHolder;

import app.coroutine.cancel.CoroutineDispatcher;
import app.coroutine.cancel.CoroutineLauncher2;
import app.coroutine.cancel.CoroutineScope;

import app.coroutines.PageStore;

import app.errors.ErrorReporter2;

import app.fennoza.DelegatingFlow;

import app.flow8.FlowKt;

import app.labels.LabelAiIntent;
import app.labels.LabelItem;
import app.labels.PageLoader;
import app.labels.PlainLabel;
import app.labels.StateLabel;

import com.evrilin.data.api.service.ws.dto.upstream.UpstreamMessage.Connect;

import app.socket.incoming.IncomingMessage;

import app.tasks2.SuspendTask;

import app.ui.misc.MappedFlow;

import app.websocket.Initial;

import com.evrilin.data.api.service.ws.WebSocketApi;
import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.tinder.scarlet.Event;
import com.evrilin.tinder.scarlet.State;
import com.evrilin.ui.livechat.common.data.ConversationLabelAiIntentDto;
import com.evrilin.ui.livechat.common.data.ConversationLabelUpdateDto;

import data.conversation.ConversationChannelFlow;

import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.flow.Flow;

public final class LiveChatWebSocketClient implements WebSocketClient {

    public final WebSocketApi api;
    public final CoroutineDispatcher dispatcher;
    public final ConversationChannelFlow dispatchers;
    public final DatabaseDispatchHolder eventBus;
    public final ConversationSyncRepository messageMapper;
    public final PageLruCache pageCache;
    public final PurchaseEvents retryPolicy;
    public final CoroutineScope scope;
    public final DatabaseDependencies stateStore;
    public final PageStore timeSource;
    public String channel;
    public State connectionState;
    public final DelegatingFlow messageFlow;
    public final Flow stateFlow;
    /**
     * Shared source of request ids; being atomic, concurrent calls to nextRequestId never get the
     * same id.
     */
    public final AtomicLong requestCounter;
    public final WebSocketCredentials credentials;

    public LiveChatWebSocketClient(WebSocketApi webSocketApi, WebSocketCredentials credentials, PageStore pageStore, DatabaseDependencies stateStore,
                                   DatabaseDispatchHolder eventBus, PageLoader pageLoader, ConversationChannelFlow dispatchers,
                                   ConversationSyncRepository conversationSyncRepository, PurchaseEvents purchaseEvents,
                                   CoroutineDispatcher ioDispatcher, CoroutineScope scope) {
        this.api = webSocketApi;
        this.credentials = credentials;
        this.timeSource = pageStore;
        this.stateStore = stateStore;
        this.eventBus = eventBus;
        this.dispatchers = dispatchers;
        this.messageMapper = conversationSyncRepository;
        this.retryPolicy = purchaseEvents;
        this.dispatcher = ioDispatcher;
        this.scope = scope;
        this.pageCache = new PageLruCache(pageLoader);
        this.requestCounter = new AtomicLong(0L);
        this.connectionState = Initial.INSTANCE;
        // getMessages hands out the flow built over this buffer.
        SharedBuffer buffer = new SharedBuffer(2, null, 4);
        final DelegatingFlow messageFlow = new DelegatingFlow(buffer);
        this.messageFlow = messageFlow;
        // getStates returns this flow, which comes from its own observeState call, separate from
        // the one the state pipeline below collects.
        this.stateFlow = webSocketApi.observeState();

        // Connection state updates
        Flow<State> states = webSocketApi.observeState();
        // Same lambda type as the event handler below, told apart only by its last argument (0
        // here, 1 there).
        LiveChatLambda onState = new LiveChatLambda(LiveChatWebSocketClient.this, null, 0);
        DispatchFlow stateUpdates = new DispatchFlow(states, onState, 17);
        DispatchTask stateTask = new DispatchTask(LiveChatWebSocketClient.this, 12);
        // State updates and the state task are combined here, and the result is wrapped in a
        // delegating flow before launch.
        StateSyncTransform stateSync = new StateSyncTransform(stateUpdates, stateTask, null);
        FlowKt.launchIn(FlowKt.flowOn(new DelegatingFlow(stateSync), ioDispatcher), scope);

        // Socket events
        Flow<Event> events = webSocketApi.observeEvent();
        LiveChatLambda onEvent = new LiveChatLambda(LiveChatWebSocketClient.this, null, 1);
        FlowKt.launchIn(FlowKt.flowOn(new DispatchFlow(events, onEvent, 17), ioDispatcher), scope);

        // Incoming messages
        Flow<IncomingMessage> messages = webSocketApi.observeMessage();
        // Incoming messages pass through this task and are then mapped before launch, unlike
        // events, which are launched straight after their handler.
        SuspendTask onMessage = new SuspendTask(4, LiveChatWebSocketClient.this, null);
        DispatchFlow messageUpdates = new DispatchFlow(messages, onMessage, 17);
        MappedFlow mappedMessages = new MappedFlow(messageUpdates, 4);
        FlowKt.launchIn(FlowKt.flowOn(new DelegatingFlow(mappedMessages, 12), ioDispatcher), scope);
    }

    @Override
    public final void connect() {
        // Each call takes a fresh id, so a reconnect never reuses one: the first connect sends
        // "1", the second "2".
        String id = nextRequestId();
        WebSocketCredentials credentials = this.credentials;
        Connect message = new Connect(id, credentials.myId, credentials.token, credentials.timestamp);
        api.sendMessage(message);
    }

    /**
     * The counter starts at 0, and incrementAndGet returns the new value, so ids run "1", "2", "3"
     * as decimal strings and "0" is never produced.
     */
    public final String nextRequestId() {
        return String.valueOf(this.requestCounter.incrementAndGet());
    }

    @Override
    public final void disconnect() {
    }

    @Override
    public final Flow getMessages() {
        return messageFlow;
    }

    /**
     * Returns a StateLabel for a HOT_LEADS or PARTNERSHIPS intent, a PlainLabel when the intent is
     * missing or CUSTOM_TOPIC, and null, after reporting, for any other intent constant.
     */
    public static LabelItem toDomainLabel(final ConversationLabelUpdateDto dto) {
        ConversationLabelAiIntentDto aiIntentDto = dto.getAiIntent();
        LabelAiIntent aiIntent = null;
        if (aiIntentDto != null) {
            switch (aiIntentDto) {
                case HOT_LEADS:
                    aiIntent = LabelAiIntent.HotLeads;
                    break;
                case PARTNERSHIPS:
                    aiIntent = LabelAiIntent.Partnerships;
                    break;
                // CUSTOM_TOPIC leaves aiIntent null, so it takes the plain-label branch exactly
                // like a DTO with no intent.
                case CUSTOM_TOPIC:
                    break;
                // Any other constant is reported and yields null, so callers must handle a null
                // label.
                default:
                    ErrorReporter2.onUnexpectedValue();
                    return null;
            }
        }

        if (aiIntent != null) {
            long labelId = dto.getLabelId();
            String name = dto.getName();
            String emoji = dto.getEmoji();
            Boolean available = dto.isAvailable();
            // A missing availability flag counts as available: null gives true, FALSE gives false.
            boolean isAvailable = (available != null) ? available.booleanValue() : true;
            boolean enabled = dto.isEnabled();
            return new StateLabel(labelId, name, emoji, isAvailable, enabled, aiIntent);
        } else {
            long labelId = dto.getLabelId();
            String name = dto.getName();
            String emoji = dto.getEmoji();
            Boolean available = dto.isAvailable();
            boolean isAvailable = (available != null) ? available.booleanValue() : true;
            // The plain label has no enabled flag, and its constructor takes the name before the
            // id, the reverse of StateLabel.
            return new PlainLabel(name, labelId, isAvailable, emoji);
        }
    }

    @Override
    public final long getPingIntervalMs() {
        return 0L;
    }

    @Override
    public final Flow getStates() {
        return stateFlow;
    }

    @Override
    public final long getTimeoutIntervalMs() {
        return 0L;
    }

    @Override
    public final void subscribe(String channel) {
        // Returns at once; the channel is handed to the launched lambda and is not written to the
        // channel field here.
        CoroutineLauncher2.launch(scope, dispatcher, null, new SuspendDispatchLambda(28, LiveChatWebSocketClient.this, channel, null), 2);
    }
}
