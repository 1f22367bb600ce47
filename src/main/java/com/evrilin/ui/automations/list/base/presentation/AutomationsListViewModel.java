/*
 * Holds the state behind a page's automation list and connects it to the rest of the app through a
 * set of request-driven pipelines. The constructor rejects null collaborators, creates the holders
 * the UI observes, and builds six pipelines. Each pipeline starts from one request source or the
 * socket message stream, passes through handler objects that receive this view model, and is
 * handed to a2_2.z together with x0_2.j(this). The public methods start work only by pushing
 * request values into those sources. They build those values from the last entry of
 * recentAutomations, so what they send depends on what that deque holds when they are called.
 */
package com.evrilin.ui.automations.list.base.presentation;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import app.automations.list.AutomationListStateCollector;
import app.automations.list.AutomationListTitleUpdater;
import app.automations.list.ClearLoadingFlowLambda;
import app.automations.list.ClearLoadingLambda;
import app.automations.list.DuplicateFlowErrorHandler;
import app.automations.list.DuplicateNotifier;
import app.automations.list.ErrorIdleStateLambda;
import app.automations.list.FlowDeletionHandler;
import app.automations.list.FlowPairMapper;
import app.automations.list.ListStateUpdateLambda;
import app.automations.list.LoadingItemLambda;
import app.automations.list.MapStateLambda;
import app.automations.list.ResetListStateHandler;
import app.automations.list.StateFlowPipeline;
import app.automations.list.StatesCollector;
import app.automations.list.UnitSuspendLambda;
import app.automation.state.AutomationListState;
import app.automation.state.FlowStateHolder;
import app.automations.Params;
import app.channels.systemfield.DeeplinkStrings;
import app.fennoza.DelegatingFlow;
import app.flow.ops.PageCollector;
import app.flow.ops.TagParams;
import app.chat.compose.DispatchFlow;
import app.common.util.AppHelpers;
import app.ui.screens.MappedFlow2;
import com.evrilin.domain.entity.FlowFolder;
import app.messaging.FlowChunk;
import app.messaging.Limiter;
import app.messaging.NoLimit;
import app.channels.events.DeeplinkAction;

import endpoints.ApiEndpointProvider;

import com.evrilin.analytics.ScreenName;
import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams;

import autofill.AutofillHintsUtils;

import app.flow8.a2_2;
import app.flow8.m1_2;

import viewmodel.BaseViewModel;

import com.evrilin.analytics.marketing.MarketingAnalytics;

import com.mobile.analytics.AnalyticsTracker;

import providers.ProviderHolder;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.ArrayDeque;
import kotlin.collections.EmptyList;

/**
 * Each UI-facing holder (command, dialog, menu, toast) is the same object as its mutable
 * counterpart, so writes through the mutable field are what observers of the public field see.
 */
public final class AutomationsListViewModel extends BaseViewModel {
    public final j0_2 command;
    public final j0_2 dialog;
    public final j0_2 menu;
    public final j0_2 toast;
    public final ProviderHolder analytics;
    public final ApiEndpointProvider navigator;
    /**
     * Starts as the shared empty list and is replaced, not mutated, since EmptyList cannot be
     * added to.
     */
    public List automations;
    public final Object stringProvider;

    public AutomationsListViewModel(Page.Id pageId,
            PageCollector useCase,
            Object stringProvider,
            FlowStateHolder statusFilter,
            FlowStateHolder sortFilter,
            WebSocketClient wsClient,
            ProviderHolder analytics,
            ApiEndpointProvider navigator,
            AnalyticsTracker featureFlags,
            MarketingAnalytics marketingAnalytics) {
        // Each getClass call on a parameter throws NullPointerException when that argument is
        // null, so a missing collaborator fails here rather than later inside a pipeline; pageId
        // is the only reference parameter left unchecked.
        super(null, 7);
        useCase.getClass();
        stringProvider.getClass();
        statusFilter.getClass();
        sortFilter.getClass();
        wsClient.getClass();
        analytics.getClass();
        navigator.getClass();
        featureFlags.getClass();
        marketingAnalytics.getClass();

        this.pageId = pageId;
        this.useCase = useCase;
        this.stringProvider = stringProvider;
        this.statusFilter = statusFilter;
        this.sortFilter = sortFilter;
        this.analytics = analytics;
        this.navigator = navigator;
        this.featureFlags = featureFlags;

        // Only the menu holder is given an explicit null start value; the other three holders use
        // the no-argument constructor.
        mutableMenu = new j0_2(null);
        menu = mutableMenu;

        mutableCommand = new j0_2();
        command = mutableCommand;

        mutableToast = new j0_2();
        toast = mutableToast;

        selectedAutomations = new LinkedHashMap<>();

        mutableDialog = new j0_2();
        dialog = mutableDialog;

        // All six request sources are built by the same factory call, so they share one kind of
        // stream; each feeds exactly one pipeline below, except mutableReloadRequest, which none
        // of these pipelines reads.
        mutableOpenAutomation = com.bumptech.glide.e_2.d();
        mutableConnectChannel = com.bumptech.glide.e_2.d();
        mutableOpenNewAutomation = com.bumptech.glide.e_2.d();
        mutableAutomationChanged = com.bumptech.glide.e_2.d();
        mutableStatusChanged = com.bumptech.glide.e_2.d();
        mutableReloadRequest = com.bumptech.glide.e_2.d();

        // Read from its tail by onAddClick and openEditForLastAutomation; this class only creates
        // it and reads it.
        recentAutomations = new ArrayDeque<>();
        automations = EmptyList.INSTANCE;

        // Connect-channel requests first pass through ResetListStateHandler, then a2_2.E combines
        // that stream with StateFlowPipeline in mode 0 before wrapFlow applies this view model's
        // wrapping.
        DispatchFlow unavailableFlow = wrapFlow(a2_2.E(
                new DispatchFlow(mutableConnectChannel, new ResetListStateHandler(this, null), 17),
                new StateFlowPipeline(null, this, 0)));
        // AutomationListStateCollector is attached after the combine, so it sees the combined
        // output rather than the raw connect requests.
        DispatchFlow collectFlow = new DispatchFlow(unavailableFlow, new AutomationListStateCollector(this, null), 17);
        a2_2.z(collectFlow, x0_2.j(this));

        // Same shape as the connect pipeline, but fed by open-automation requests and using
        // StateFlowPipeline in mode 1, so the two pipelines differ only in source, first handler
        // and mode.
        ie0.j_2 titleFlow = a2_2.E(
                new DispatchFlow(mutableOpenAutomation, new AutomationListTitleUpdater(this, null), 17),
                new StateFlowPipeline(null, this, 1));
        DispatchFlow titleCollectFlow = new DispatchFlow(titleFlow, new ListStateUpdateLambda(this, null), 17);
        a2_2.z(titleCollectFlow, x0_2.j(this));

        // Open-new-automation requests pass LoadingItemLambda first; a2_2.w then applies
        // MapStateLambda to that stream, and ErrorIdleStateLambda runs on the result.
        DelegatingFlow creationFlow = a2_2.w(
                new MapStateLambda(this, null),
                new DispatchFlow(mutableOpenNewAutomation, new LoadingItemLambda(this, null), 17));
        DispatchFlow creationCollectFlow = new DispatchFlow(creationFlow, new ErrorIdleStateLambda(this, null), 17);
        a2_2.z(creationCollectFlow, x0_2.j(this));

        // Automation-changed requests follow the same three-step order: ClearLoadingLambda, then
        // FlowPairMapper through a2_2.w, then FlowDeletionHandler.
        DelegatingFlow updateFlow = a2_2.w(
                new FlowPairMapper(this, null),
                new DispatchFlow(mutableAutomationChanged, new ClearLoadingLambda(this, null), 17));
        DispatchFlow updateCollectFlow = new DispatchFlow(updateFlow, new FlowDeletionHandler(this, null), 17);
        a2_2.z(updateCollectFlow, x0_2.j(this));

        // Status-changed requests go through ClearLoadingFlowLambda and StatesCollector like the
        // pipelines above, but gain two extra AppHelpers stages before subscription.
        DelegatingFlow statusUpdateFlow = a2_2.w(
                new StatesCollector(this, null),
                new DispatchFlow(mutableStatusChanged, new ClearLoadingFlowLambda(this, null), 17));
        // DuplicateNotifier is applied with mapFlowLatest, and its output is passed through
        // mapFlowDistinct with DuplicateFlowErrorHandler.
        DispatchFlow duplicateFlow = AppHelpers.mapFlowLatest(new DuplicateNotifier(this, null), statusUpdateFlow);
        a2_2.z(AppHelpers.mapFlowDistinct(new DuplicateFlowErrorHandler(this, null), duplicateFlow), x0_2.j(this));

        // Socket messages from wsClient form a sixth pipeline that ignores the request sources
        // entirely.
        MappedFlow2 messageFlow = new MappedFlow2(wsClient.getMessages(), 12);
        a2_2.z(new DispatchFlow(messageFlow, new UnitSuspendLambda(2, null), 17), x0_2.j(this));

        // These two initial requests are sent only after all six pipelines above have been built
        // and subscribed; the connect request uses Instagram, the same default as onAddClick.
        mutableConnectChannel.l(new Params(pageId, ChannelId.Instagram.INSTANCE));
        mutableReloadRequest.l(pageId);
    }

    public final Page.Id pageId;
    public final PageCollector useCase;
    public final FlowStateHolder statusFilter;
    public final FlowStateHolder sortFilter;
    public final AnalyticsTracker featureFlags;
    public final j0_2 mutableMenu;
    public final j0_2 mutableCommand;
    public final j0_2 mutableToast;
    /**
     * Keyed map that keeps insertion order; it is created here and not read or written elsewhere
     * in this class.
     */
    public final LinkedHashMap selectedAutomations;
    public final j0_2 mutableDialog;
    public final m1_2 mutableOpenAutomation;
    public final m1_2 mutableConnectChannel;
    public final m1_2 mutableOpenNewAutomation;
    public final m1_2 mutableAutomationChanged;
    public final m1_2 mutableStatusChanged;
    public final m1_2 mutableReloadRequest;
    public final ArrayDeque recentAutomations;
    /**
     * Never assigned in this class, so it stays null unless other code sets it.
     */
    public String searchQuery;

    /**
     * Builds the templates-screen parameters for this page with the "automation_changed" key and
     * sends them as a navigation event to the automations templates deeplink.
     */
    public final void openTemplatesList(ScreenName sn) {
        TemplatesListFragmentParams params = new TemplatesListFragmentParams(
                pageId, sn, "automation_changed", false, 8, null);
        NavigationEvents.send(new DeeplinkAction(DeeplinkStrings.automationsTemplates, params, 4));
    }

    /**
     * Always emits a reload request first; the remaining step then picks between two requests
     * depending on the newest recent state.
     */
    public final void onAddClick() {
        mutableReloadRequest.l(pageId);

        // An empty deque yields null here, and so does a last state whose folder is null; both
        // cases take the connect-channel branch.
        AutomationListState lastState = (AutomationListState) AutofillHintsUtils.lastOrNull(recentAutomations);
        FlowFolder folder = lastState != null ? lastState.folder : null;
        // With no folder known, falls back to the same Instagram connect request the constructor
        // sends.
        if (folder == null) {
            Params params = new Params(pageId, ChannelId.Instagram.INSTANCE);
            mutableConnectChannel.l(params);
            return;
        }

        // NoLimit is used here, unlike openEditForLastAutomation, which copies the limiter from
        // the state's flow chunk.
        TagParams tagParams = new TagParams(pageId, folder.path, NoLimit.INSTANCE);
        mutableOpenAutomation.l(new Pair(tagParams, folder));
    }

    /**
     * Emits nothing unless the deque is non-empty and its last state has a flow chunk with a
     * non-null limiter; a null folder is allowed and becomes a null path.
     */
    public final void openEditForLastAutomation() {
        AutomationListState lastState = (AutomationListState) AutofillHintsUtils.lastOrNull(recentAutomations);
        if (lastState != null) {
            FlowFolder folder = lastState.folder;
            FlowChunk flowChunk = lastState.flowChunk;
            Limiter limiter = flowChunk != null ? flowChunk.limiter : null;
            if (limiter != null) {
                TagParams tagParams = new TagParams(pageId, folder != null ? folder.path : null, limiter);
                mutableOpenNewAutomation.l(new Pair(tagParams, folder));
            }
        }
    }
}
