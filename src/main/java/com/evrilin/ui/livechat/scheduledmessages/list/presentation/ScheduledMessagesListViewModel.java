/*
 * Drives a list screen of scheduled messages for one page, subscriber and channel, wiring every
 * flow in its constructor and exposing one combined state. Four sources are combined by
 * ScheduledMessagesStateMapper into state, which is seeded with ScheduledMessagesListVs.INITIAL:
 * the stored messages for the conversation key, reload results, de-duplicated page data and a
 * placeholder-closed preference. Retry requests pass through the wrapper lambda, error handling, a
 * deletion notifier and a progress filter, and that chain is launched in the scope from
 * x0_2.j(this). The two public methods build screen data outside the flows: a blocked empty state
 * and a deeplink to the create screen.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import base.BaseViewModel;

import button.PrimaryVariantColors;
import com.evrilin.design.component.button.TextButtonVs;

import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextValueFactory;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageParams;

import app.channels.systemfield.DeeplinkStrings;

import app.emptystate.EmptyStateModel;

import app.channels.events.DeeplinkAction;

import flowchannels.LatestTransformFlow;

import flowfilter.FilteredFlow;

import app.ui.misc.MappedFlow;

import flowresult.ResultFlow;

import flows.EventStream;
import flows.FlowOps;
import flows.StateStream;
import flows.SubscriptionPolicy;

import flowsupport.DependencySuspendLambda;
import flowsupport.DerivedFlow;
import flowsupport.ViewModelSuspendLambda;

import flowtransform.TransformedFlow;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import app.flow9.ScheduledMessageMapper;

import app.emptystate2.EmptyVs2;

import repository.ConversationKey;
import app.flow.ops.EventRepo;
import app.flow.ops.PageLoader;

import app.dispatch3.ModalProgressCollector;
import app.dispatch3.ScheduledMessageDeletedNotifier;
import app.dispatch3.ScheduledMessagesListVs;
import scheduledlist.ScheduledMessagesStateMapper;

import session.SessionMappedFlow;
import session.SessionStore;
import session.SessionStoreImpl;

import storage.KeyedStore;

import com.mobile.analytics.AnalyticsTracker;

import app.common.util.AppHelpers;

import app.domain.params.Wrapper;

public final class ScheduledMessagesListViewModel extends BaseViewModel {

    public final ScheduledMessagesListParams params;
    public final SessionStore settings;
    public final AnalyticsTracker analytics;

    /**
     * events is assigned the very same object as mutableEvents, so both names always see identical
     * contents.
     */
    public final j0_2 mutableEvents;
    public final j0_2 events;

    /**
     * Feeds the eventRepo load through FlowOps.transformLatest and is built from Unit.INSTANCE,
     * while retryRequests is built with no argument.
     */
    public final EventStream reloadRequests;
    public final EventStream retryRequests;

    /**
     * Read-only screen state produced by stateIn; until the combined flow supplies a value, it
     * holds ScheduledMessagesListVs.INITIAL.
     */
    public final StateStream state;

    public ScheduledMessagesListViewModel(ScheduledMessagesListParams scheduledMessagesListParams, SessionStore settings, EventRepo eventRepo, Wrapper wrapper, PageLoader pageLoader, ScheduledMessageMapper scheduledMessageMapper, AnalyticsTracker analytics) {
        // Each getClass() call throws NullPointerException for a null dependency, so a missing
        // argument fails here before any flow is built.
        settings.getClass();

        eventRepo.getClass();

        wrapper.getClass();

        pageLoader.getClass();

        scheduledMessageMapper.getClass();

        analytics.getClass();

        super(null, 7);

        this.params = scheduledMessagesListParams;
        this.settings = settings;
        this.analytics = analytics;

        this.mutableEvents = new j0_2();
        this.events = this.mutableEvents;

        // Both request streams must be assigned before the pipelines below reference them through
        // transformLatest.
        this.reloadRequests = com.bumptech.glide.e_2.e(Unit.INSTANCE);
        this.retryRequests = com.bumptech.glide.e_2.d();

        // The cast requires settings to be a SessionStoreImpl, otherwise ClassCastException is
        // thrown; its preferences give the placeholder-closed flag as a flow.
        SessionStoreImpl sessionStore = (SessionStoreImpl) settings;
        Flow placeholderClosed = sessionStore.preferences.observe("scheduled_messages_placeholder_closed");
        SessionMappedFlow placeholderState = new SessionMappedFlow((TransformedFlow) placeholderClosed, sessionStore, 3);
        TransformedFlow placeholderFlow = new TransformedFlow(placeholderState, 11);
        // Page data is mapped and then passed through distinctUntilChanged, so an equal value
        // repeated in a row does not reach the combined state.
        Flow pageFlow = scheduledMessageMapper.observe(scheduledMessagesListParams.getPageId());
        Flow distinctPageFlow = FlowOps.distinctUntilChanged(new MappedFlow(pageFlow, 13));
        // Messages come from the loader's scheduledMessages store, keyed by page, subscriber and
        // channel together.
        ConversationKey key = new ConversationKey(scheduledMessagesListParams.getPageId(), scheduledMessagesListParams.getSubscriberId(), scheduledMessagesListParams.getChannelId());
        KeyedStore store = pageLoader.source.scheduledMessages;
        DerivedFlow messagesFlow = new DerivedFlow(store, key, 13);
        // The load lambda captures eventRepo and this, and its results are wrapped by ResultFlow
        // before they join the combined state.
        LatestTransformFlow reloadFlow = FlowOps.transformLatest(this.reloadRequests, new DependencySuspendLambda(1, eventRepo, this, null));
        ResultFlow reloadResults = new ResultFlow(reloadFlow, 2);
        // Retry requests run the wrapper lambda, failures go through handleErrors with a
        // ViewModelSuspendLambda bound to this, and each resulting value then triggers
        // ScheduledMessageDeletedNotifier.
        DerivedFlow actionResults = BaseViewModel.handleErrors(this, FlowOps.transformLatest(this.retryRequests, new DependencySuspendLambda(2, wrapper, this, null)), new ViewModelSuspendLambda(26, this, null));
        DerivedFlow notifiedResults = AppHelpers.onEachValue(new ScheduledMessageDeletedNotifier(this, null), actionResults);

        // ScheduledMessagesStateMapper receives the latest value of each of the four flows in the
        // order listed, and the result is shared in the scope from x0_2.j(this).
        this.state = FlowOps.stateIn(FlowOps.combine4(messagesFlow, reloadResults, distinctPageFlow, placeholderFlow, new ScheduledMessagesStateMapper(this, null)), x0_2.j(this), new SubscriptionPolicy(5000L, Long.MAX_VALUE), ScheduledMessagesListVs.INITIAL);

        // notifiedResults is consumed only here: its filtered values reach ModalProgressCollector,
        // and the collection is launched in the scope from x0_2.j(this).
        FilteredFlow progressFlow = new FilteredFlow(notifiedResults, 2);
        ModalProgressCollector progressCollector = new ModalProgressCollector(this, null);
        FlowOps.launchIn(new DerivedFlow(progressFlow, progressCollector, 17), x0_2.j(this));
    }

    /**
     * Builds the blocked empty state from three string resources (title, subtitle and button
     * label), a primary-variant text button and EmptyStateModel.EMPTY.
     */
    public static final EmptyVs2 createBlockedState(ScheduledMessagesListViewModel scheduledMessagesListViewModel) {
        TextValue.Resource resource = TextValueFactory.resource(R.string.scheduled_messages_blocked_title, new Object[0], null, 6);
        TextValue.Resource resource2 = TextValueFactory.resource(R.string.scheduled_messages_blocked_subtitle, new Object[0], null, 6);
        TextValue.Resource resource3 = TextValueFactory.resource(R.string.scheduled_messages_blocked_button_title, new Object[0], null, 6);
        TextButtonVs textButtonVs = new TextButtonVs(null, resource3, false, false, PrimaryVariantColors.DEFAULT, null, 493);
        EmptyStateModel emptyStateModel = EmptyStateModel.EMPTY;
        return new EmptyVs2(emptyStateModel, null, resource, resource2, textButtonVs, null, null, 454);
    }

    /**
     * Opens the edit screen in create mode by sending a deeplink whose params carry the current
     * page, subscriber and channel ids; it changes no view model state.
     */
    public final void openCreateScreen() {
        Page.Id pageId = this.params.getPageId();
        DeeplinkAction deeplinkAction = new DeeplinkAction(DeeplinkStrings.scheduledMessagesEdit, new EditScheduledMessageParams.Create(pageId, this.params.getSubscriberId(), this.params.getChannelId(), ""), 4);
        ScheduledMessagesNavigator.navigate(deeplinkAction);
    }
}
