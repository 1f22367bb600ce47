/*
 * Drives a conversation thread from flows. The constructor turns the repository's conversation
 * into stateFlow and combines it with selectedIds and systemMessagesVisible into uiState. It then
 * launches the ConversationCollector and either sends a navigation event when there is no channel
 * or starts two pipelines driven by the stored system-messages preference. onAction handles the
 * toggle_status and share keys by launching further collections. Events sent to eventChannel reach
 * consumers through events.
 */
package app.conversation.thread;

import app.chat.compose.DispatchFlow;

import androidx.lifecycle.x0_2;

import app.ui.screens.MappedFlow2;

import app.connection.ComposeSupport;

import app.ui.model.HasId;

import app.tasks2.FlowMerge;

import app.flow9.ConversationSource;
import app.flow9.LiveChatSource;
import app.flow9.ScheduledMessageMapper;

import app.flow8.ChannelSource;
import app.flow8.DefaultScopeProvider;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;
import app.flow8.StateFlowType;
import app.flow8.WhileSubscribedStrategy;

import app.fennoza.DelegatingFlow;

import app.channels.events.NavigationAction;

import app.livechat.conversation.MessageItemMapper;
import app.livechat.conversation.SourceFlowAdapter;

import app.inbox.PreferenceFlow;
import app.inbox.SessionFlow;
import app.inbox.SessionStore;

import app.send.ActionsWrapper;
import app.send.ConversationActionsHolder;
import app.send.ConversationCollector;
import app.send.ConversationFlowFactory;

import com.mobile.analytics.AnalyticsTracker;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.ConversationBo;
import com.evrilin.domain.entity.Page;
import com.mobile.analytics.generated.LiveChat;

import combine.ValueCombiner;

import merge.CombinedFlow;

import viewmodel.BaseViewModel;

import kotlinx.coroutines.flow.Flow;

public final class ConversationViewModel extends BaseViewModel implements AnalyticsSink {
    public final ConversationBo.Id conversationId;
    public final ChannelId channelId;
    public final AnalyticsTracker analytics;
    public final ConversationFlowFactory pageRepository;
    public final LiveChatSource liveChatSource;
    public final ScheduledMessageMapper pageFlowSource;
    public final ActionsWrapper conversationRepository;
    public final MessageItemMapper sharedState;
    /**
     * Starts as an empty list of HasId items and is the second input to uiState.
     */
    public final MutableStateFlow2 selectedIds;
    /**
     * Starts true and is the third input to uiState; the constructor turns it false when there is
     * no channel.
     */
    public final MutableStateFlow2 systemMessagesVisible;
    public final StateFlowType stateFlow;
    public final StateFlowType uiState;
    public final EventChannel eventChannel;
    public final ChannelSource events;

    public ConversationViewModel(
            ConversationBo.Id conversationId,
            ChannelId channelId,
            AnalyticsTracker analytics,
            ConversationActionsHolder actionsHolder,
            ConversationSource source,
            ConversationFlowFactory pageRepository,
            LiveChatSource liveChatSource,
            ScheduledMessageMapper pageFlowSource,
            ActionsWrapper conversationRepository,
            SessionStore sessionStore) {
        super(null, 7);
        conversationId.getClass();
        analytics.getClass();
        actionsHolder.getClass();
        source.getClass();
        pageRepository.getClass();
        liveChatSource.getClass();
        pageFlowSource.getClass();
        conversationRepository.getClass();
        sessionStore.getClass();
        this.conversationId = conversationId;
        this.channelId = channelId;
        this.analytics = analytics;
        this.pageRepository = pageRepository;
        this.liveChatSource = liveChatSource;
        this.pageFlowSource = pageFlowSource;
        this.conversationRepository = conversationRepository;
        this.sharedState = new MessageItemMapper(false);
        this.selectedIds = FlowKt.stateOf(ComposeSupport.listOfItems(new HasId[0]));
        SessionFlow sessionFlow = (SessionFlow) sessionStore;
        // Observes the system-messages preference, wrapped and de-duplicated. It is consumed only
        // in the channel branch below.
        Flow prefFlow = sessionFlow.prefs.observe("lc_system_messages_visible");
        PreferenceFlow sessionFlow2 = new PreferenceFlow(
                (DelegatingFlow) prefFlow,
                sessionFlow,
                2);
        Flow flow = FlowKt.distinctUntilChanged(new SourceFlowAdapter(sessionFlow2, 1));
        this.systemMessagesVisible = FlowKt.stateOf(true);
        // Starts at null, so readers must handle null until the repository emits for
        // conversationId.
        this.stateFlow = FlowKt.stateIn(
                source.repository.observe(conversationId),
                x0_2.j(this),
                DefaultScopeProvider.Default,
                null);
        MappedFlow2 mappedFlow = new MappedFlow2(this.stateFlow, 11);
        MutableStateFlow2 statusFlow = this.selectedIds;
        MutableStateFlow2 visibleFlow = this.systemMessagesVisible;
        // Recomputed through ThreadContentMapper when the conversation, the selection or the
        // visibility flag emits. It starts as ButtonItemComponent.INSTANCE, the route RouteScreen
        // maps to DefaultItemHolder.instance.
        this.uiState = FlowKt.stateIn(
                FlowKt.combine(
                        mappedFlow,
                        statusFlow,
                        visibleFlow,
                        new ThreadContentMapper(4, null)),
                x0_2.j(this),
                new WhileSubscribedStrategy(5000L, Long.MAX_VALUE),
                ButtonItemComponent.INSTANCE);
        // events wraps this channel, so consumers read exactly what is sent here.
        this.eventChannel = FlowKt.createChannel(1, 5, null);
        this.events = new ChannelSource(this.eventChannel);
        ConversationActionsHolder conversationActionsHolder = actionsHolder;
        // This collector is launched for every instance, before the channel check.
        ConversationCollector sampleLambda = new ConversationCollector(conversationActionsHolder, conversationId, null);
        Flow wrapped = new DelegatingFlow(sampleLambda);
        FlowKt.launchCollect(wrapped, x0_2.j(this));
        // Without a channel, the view model sends NavigationAction.DEFAULT and hides system
        // messages. compareAndSet changes the flag only while it is still TRUE.
        if (channelId == null) {
            this.eventChannel.send(NavigationAction.DEFAULT);
            this.systemMessagesVisible.compareAndSet(Boolean.TRUE, Boolean.FALSE);
        } else {
            // With a channel, two pipelines share the preference flow: ThreadStatusUpdater mode 0
            // feeds ThreadEventHandler, and mode 1 feeds ContentListLoader. Each is collected
            // separately.
            FlowMerge trigger = FlowKt.transformLatest(
                    flow,
                    new ThreadStatusUpdater(null, this, channelId, 0));
            ThreadEventHandler onTimeout = new ThreadEventHandler(this);
            Flow wrappedThread = new DispatchFlow(trigger, onTimeout, 17);
            FlowKt.launchCollect(wrappedThread, x0_2.j(this));
            FlowMerge loadTrigger = FlowKt.transformLatest(
                    flow,
                    new ThreadStatusUpdater(null, this, channelId, 1));
            ContentListLoader onLoad = new ContentListLoader(this);
            Flow wrappedLoad = new DispatchFlow(loadTrigger, onLoad, 17);
            FlowKt.launchCollect(wrappedLoad, x0_2.j(this));
        }
    }

    /**
     * A null key throws NullPointerException; keys other than toggle_status and share do nothing.
     * Each handled call starts a new collection instead of reusing an earlier one.
     */
    public final void onAction(String key) {
        key.getClass();
        boolean isToggle = key.equals("toggle_status");
        StateFlowType stateFlow = this.stateFlow;
        if (isToggle) {
            // The status is derived from stateFlow through mappings 11 then 10 and collected via
            // ThreadEventHandler mode 1, with mode 2 given to collectSafely.
            MappedFlow2 conversationFlow = new MappedFlow2(stateFlow, 11);
            MappedFlow2 statusFlow = new MappedFlow2(conversationFlow, 10);
            FlowKt.launchCollect(BaseViewModel.collectSafely(
                            this,
                            FlowKt.transformWith(
                                    new ThreadEventHandler(1, null, this),
                                    statusFlow),
                            new ThreadEventHandler(2, null, this)),
                    x0_2.j(this));
            return;
        }
        if (key.equals("share")) {
            ConversationBo.Id conversationId = this.conversationId;
            Page.Id accountId = conversationId.getPageId();
            AnalyticsTracker analytics = this.analytics;
            analytics.getClass();
            accountId.getClass();
            // The share event is tracked, with the page id as account parameter, before the
            // channel check, so it is recorded even when sharing stops.
            analytics.track(new LiveChat.DialogList.ContextMenu.Dialog.ShareEvent(AnalyticsParamMappersKt.toAccountIdParam(accountId)));
            ChannelId channelId = this.channelId;
            // Without a channel, share falls back to the same navigation event the constructor
            // sends.
            if (channelId == null) {
                this.eventChannel.send(NavigationAction.DEFAULT);
                return;
            }
            MappedFlow2 conversationFlow = new MappedFlow2(stateFlow, 11);
            MappedFlow2 statusFlow = new MappedFlow2(conversationFlow, 10);
            MappedFlow2 pageFlow = new MappedFlow2(
                    this.pageFlowSource.pageFlow(
                            conversationId.getPageId()),
                    10);
            // The thread status and the page flow for the conversation's page are combined, and
            // ShareThreadTitle consumes the result together with channelId.
            ValueCombiner combiner = new ValueCombiner(3, null, 20);
            CombinedFlow combined = new CombinedFlow(statusFlow, pageFlow, combiner, 2);
            ShareThreadTitle consumer = new ShareThreadTitle(channelId, this, null);
            FlowKt.launchCollect(new DispatchFlow(combined, consumer, 17), x0_2.j(this));
        }
    }
}
