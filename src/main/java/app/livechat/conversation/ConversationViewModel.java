/*
 * View model for a single live-chat conversation. The constructor stores its collaborators, builds
 * a labels delegate from the factory and launches every data pipeline with x0_2.j(this), so all
 * work starts at construction. Page and conversation observations are each converted once into a
 * flow that the page-edit transform, the SMS-feature transform and the message-request pipeline
 * reuse. Label menu calls are forwarded to the delegate, and events from this model and from the
 * delegate reach the screen through one merged LiveData.
 */
package app.livechat.conversation;

import com.mobile.analytics.AnalyticsTracker;
import app.cache.CacheHolder;
import app.flow8.ChannelSource;
import app.chat.compose.DispatchFlow;
import app.coroutine.CoroutineBody;
import com.evrilin.flags.v2.FeatureToggles;
import app.fennoza.DelegatingFlow;
import app.flow.ops.ConversationFilter;
import app.flow.ops.SmsPaidPriceChecker;
import app.flow.ops.TransformingFlow;
import app.flow8.DefaultDispatcherProvider;
import app.flow8.DefaultScopeProvider;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.tasks2.FlowMerge;
import app.flow8.MergedFlow;
import app.flow8.StateFlowType;
import app.flow9.ActionRegistrar;
import app.send.ConversationActionsHolder;
import app.flow9.ScopeHolder;
import app.inbox.SessionStore;
import app.labels.menu.ConversationLabelsActions;
import app.labels.menu.LiveChatLabelsViewModel;
import app.labels.menu.LiveChatLabelsViewModelFactory;
import app.messaging.EditFlowSuspendLambda;
import app.send.ActionsWrapper;
import app.send.ConversationEffectHandler;
import app.send.ConversationIdEffectHandler;
import app.flow9.ScheduledMessageMapper;
import app.ui.screens.MappedFlow2;
import com.evrilin.domain.entity.ConversationBo$Id;
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationParams;
import kotlin.Unit;
import livedataext.LiveDataMerger;
import operators.FlowOperators;
import scope.ViewModelScope;
import viewmodel.BaseViewModel;

public final class ConversationViewModel extends BaseViewModel implements ConversationLabelsActions {
    public final ConversationParams params;
    public final ScheduledMessageMapper pageStateSource;
    public final ActionsWrapper channelsSource;
    public final ConversationEffectHandler channelsRepository;
    public final ConversationFilter subscriptionState;
    public final SmsPaidPriceChecker featureState;
    public final AnalyticsTracker analytics;
    public final CacheHolder dialogBus;
    public final SessionStore uploadManager;
    public final FeatureToggles translationsRepository;
    /**
     * Taken from params in the constructor before any pipeline is built, because observePage and
     * the repository observation both read it.
     */
    public final ConversationBo$Id conversationId;
    /**
     * Created once per view model. sidebarState and menuState read from it, so it must be assigned
     * before them.
     */
    public final LiveChatLabelsViewModel conversationDelegate;
    /**
     * Each emission joins the send pipeline, merged with a flow built from Unit, and passes
     * through LabelsMenuLambda variant 0.
     */
    public final EventChannel sendRequests;
    /**
     * Passed to FlowKt.flatMapLatest in the constructor, so each request is handled by
     * ChannelSubscribeLambda over the shared page, conversation and SMS-feature flows.
     */
    public final EventChannel messageRequests;
    public final androidx.lifecycle.j0_2 liveAction;
    /**
     * Same object as liveAction under a second name; typingView likewise aliases typingRequests.
     */
    public final androidx.lifecycle.j0_2 liveActionView;
    public final EventChannel typingRequests;
    public final EventChannel typingView;
    public final StateFlowType sidebarState;
    public final androidx.lifecycle.i0_2 menuState;
    public boolean isLoaded;
    public boolean isSending;

    public ConversationViewModel(ConversationParams conversationParams, ConversationActionsHolder conversationActionsHolder, ScheduledMessageMapper scheduledMessageMapper, ActionRegistrar actionRegistrar, ActionsWrapper actionsWrapper, ConversationIdEffectHandler conversationIdEffectHandler, ConversationEffectHandler conversationEffectHandler, ConversationFilter conversationFilter, SmsPaidPriceChecker smsPaidPriceChecker, AnalyticsTracker analyticsTracker, ScopeHolder scopeHolder, CacheHolder cacheHolder, SessionStore sessionStore, FeatureToggles featureToggles, LiveChatLabelsViewModelFactory liveChatLabelsViewModelFactory) {
        super(null, 7);
        this.params = conversationParams;
        this.pageStateSource = scheduledMessageMapper;
        this.channelsSource = actionsWrapper;
        this.channelsRepository = conversationEffectHandler;
        this.subscriptionState = conversationFilter;
        this.featureState = smsPaidPriceChecker;
        this.analytics = analyticsTracker;
        this.dialogBus = cacheHolder;
        this.uploadManager = sessionStore;
        this.translationsRepository = featureToggles;
        this.conversationId = conversationParams.getConversationId();
        this.conversationDelegate = liveChatLabelsViewModelFactory.create();
        this.sendRequests = com.bumptech.glide.e_2.d();
        this.messageRequests = com.bumptech.glide.e_2.d();
        this.liveAction = new androidx.lifecycle.j0_2();
        this.liveActionView = this.liveAction;
        this.typingRequests = com.bumptech.glide.e_2.d();
        this.typingView = this.typingRequests;
        DelegatingFlow flowCollect = com.bumptech.glide.e_2.v(this.conversationDelegate.labelsFlow, 500L);
        ViewModelScope viewModelScope = androidx.lifecycle.x0_2.j(this);
        DefaultDispatcherProvider defaultDispatcherProvider = DefaultScopeProvider.DEFAULT;
        this.sidebarState = FlowKt.shareIn(flowCollect, viewModelScope, defaultDispatcherProvider, null);
        // Merges this model's event LiveData with the delegate's, so the fragment observes one
        // source for both base and label-menu events.
        this.menuState = LiveDataMerger.merge(this.eventSink.getLiveData(), this.conversationDelegate.eventSink.getLiveData());
        // Both observations are converted once and reused below. pageFlow feeds the page-edit
        // transform and the message-request pipeline, and flowMergeCollectAsChannel feeds those
        // two and the SMS-feature transform.
        FlowMerge pageFlow = FlowKt.collectAsChannel(conversationActionsHolder.observePage(this.conversationId.getPageId()), androidx.lifecycle.x0_2.j(this), defaultDispatcherProvider);
        FlowMerge flowMergeCollectAsChannel = FlowKt.collectAsChannel(actionRegistrar.repository.observe(this.conversationId), androidx.lifecycle.x0_2.j(this), defaultDispatcherProvider);
        EditFlowSuspendLambda editFlowSuspendLambda = new EditFlowSuspendLambda(4, this, null);
        // Combines page and conversation updates through EditFlowSuspendLambda variant 4.
        FlowKt.launchIn(new TransformingFlow(pageFlow, flowMergeCollectAsChannel, editFlowSuspendLambda, 2), androidx.lifecycle.x0_2.j(this));
        ChannelSource filterUpdates = (ChannelSource) conversationFilter.updates;
        UnassignFailureLambda unassignFailureLambda = new UnassignFailureLambda(this, null);
        // Filter updates and effect-handler effects each run through their own lambda inside a
        // DispatchFlow with variant 17.
        FlowKt.launchIn(new DispatchFlow(filterUpdates, unassignFailureLambda, 17), androidx.lifecycle.x0_2.j(this));
        ChannelSource effects = (ChannelSource) conversationEffectHandler.effects;
        ComposableAction composableAction = new ComposableAction(this, null);
        FlowKt.launchIn(new DispatchFlow(effects, composableAction, 17), androidx.lifecycle.x0_2.j(this));
        MergedFlow mergedFlow = FlowKt.merge(new DelegatingFlow(Unit.INSTANCE, 7), this.sendRequests);
        // Send pipeline: sendRequests plus the Unit-based flow go through transformLatest with
        // LabelsMenuLambda variant 0. handleFlow then attaches DialogOpenedLambda variant 0, and
        // LabelsMenuLambda variant 1 wraps the result before launch.
        DispatchFlow dispatchFlow = BaseViewModel.handleFlow(this, FlowKt.transformLatest(new LabelsMenuLambda(this, null, 0), mergedFlow), new DialogOpenedLambda(this, null, 0));
        FlowKt.launchIn(FlowOperators.wrap(new LabelsMenuLambda(this, null, 1), dispatchFlow), androidx.lifecycle.x0_2.j(this));
        // These effects are collected with no handler attached here.
        FlowKt.launchIn((ChannelSource) conversationIdEffectHandler.effects, androidx.lifecycle.x0_2.j(this));
        CoroutineBody coroutineBody = new CoroutineBody(25, scopeHolder, null);
        DelegatingFlow delegatingFlow = new DelegatingFlow(coroutineBody);
        SmsFeatureLambda smsFeatureLambda = new SmsFeatureLambda(this, null);
        TransformingFlow transformingFlow = new TransformingFlow(flowMergeCollectAsChannel, delegatingFlow, smsFeatureLambda, 2);
        // Message requests switch to ChannelSubscribeLambda built from the conversation flow, the
        // page flow and the SMS-feature transform. The result then maps through MappedFlow2
        // variant 10 and DialogOpenedLambda variant 1.
        ChannelSource channelSource = FlowKt.flatMapLatest(this.messageRequests, new ChannelSubscribeLambda(null, flowMergeCollectAsChannel, pageFlow, transformingFlow));
        MappedFlow2 mappedFlow = new MappedFlow2(channelSource, 10);
        DialogOpenedLambda dialogOpenedLambda = new DialogOpenedLambda(this, null, 1);
        FlowKt.launchIn(new DispatchFlow(mappedFlow, dialogOpenedLambda, 17), androidx.lifecycle.x0_2.j(this));
    }

    @Override
    public final androidx.lifecycle.g0_2 getMenuState() {
        // Returns the merged LiveData built once in the constructor, so every call yields the same
        // instance.
        return this.menuState;
    }

    @Override
    public final void setLabelChecked(long labelId, boolean select) {
        // Both label calls forward unchanged to the delegate created in the constructor.
        this.conversationDelegate.setLabelChecked(labelId, select);
    }

    @Override
    public final void saveLabels() {
        this.conversationDelegate.saveLabels();
    }
}
