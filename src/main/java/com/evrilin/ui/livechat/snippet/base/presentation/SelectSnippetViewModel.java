/*
 * Loads and presents selectable snippets for one page and channel, wiring all flows in its
 * constructor. contentState combines the repository's snippets, the load results triggered by
 * reloadTrigger and de-duplicated page data through a mapper bound to SelectSnippetStubs.map,
 * starting from ContentStates.INITIAL. Retry requests run a second loader and map through
 * SnippetActionLambda, then pass error handling and DeleteSnippetAction, all launched in the
 * x0_2.j(this) scope; the loading flag is collected separately by ShowProgressCollector. The
 * constructor ends by emitting into reloadTrigger, after every pipeline exists. The remaining
 * methods navigate, and onCancel also sends an analytics event.
 */
package com.evrilin.ui.livechat.snippet.base.presentation;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import base.BaseViewModel;

import com.bumptech.glide.e_2;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetParams;
import com.mobile.analytics.generated.SnippetsList;

import content.ContentStates;

import app.channels.systemfield.DeeplinkStrings;

import app.channels.events.DeeplinkAction;
import app.channels.events.NavigationAction;

import flowchannels.LatestTransformFlow;

import app.ui.misc.MappedFlow;

import flowresult.ResultFlow;

import flows.EventStream;
import flows.FlowOps;
import flows.MutableStateStream;
import flows.StateStream;
import flows.SubscriptionPolicy;

import flowsupport.DerivedFlow;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import app.flow9.ScheduledMessageMapper;

import app.flow.ops.PageRepository;

import snippetactions.SnippetActionLambda;

import app.coroutines2.DeleteSnippetAction;
import app.coroutines2.SelectSnippetStubs;
import app.coroutines2.ShowProgressCollector;
import snippetlist.SnippetErrorLambda;
import app.coroutines2.SnippetsLoader;
import app.coroutines2.SnippetsStateMapper;

import snippets.SnippetInteractor;

import com.mobile.analytics.AnalyticsTracker;

import app.common.util.AppHelpers;

public final class SelectSnippetViewModel extends BaseViewModel {
    /**
     * Shared screen identifier, passed into the create params built in openCreateSnippet.
     */
    public static final ScreenName.SelectSnippet screenName = ScreenName.SelectSnippet.INSTANCE;

    public final SelectSnippetParams params;
    public final PageRepository repository;
    public final SnippetInteractor interactor;
    public final AnalyticsTracker analytics;

    public final j0_2 mutableEvents;
    public final j0_2 events;

    public final EventStream reloadTrigger;
    public final EventStream retryRequests;

    /**
     * Starts at false; its values feed ShowProgressCollector through the collection launched at
     * the end of the constructor.
     */
    public final MutableStateStream loading;
    public final StateStream contentState;

    public SelectSnippetViewModel(SelectSnippetParams selectSnippetParams, SelectSnippetStubs selectSnippetStubs, PageRepository repository, SnippetInteractor interactor, ScheduledMessageMapper scheduledMessageMapper, AnalyticsTracker analytics) {
        // getClass() throws NullPointerException on a null dependency, failing construction before
        // any flow is built.
        selectSnippetStubs.getClass();
        repository.getClass();
        interactor.getClass();
        scheduledMessageMapper.getClass();
        analytics.getClass();
        super(null, 7);

        this.params = selectSnippetParams;
        this.repository = repository;
        this.interactor = interactor;
        this.analytics = analytics;
        this.mutableEvents = new j0_2();
        this.events = this.mutableEvents;
        Unit unit = Unit.INSTANCE;
        this.reloadTrigger = e_2.e(unit);
        this.retryRequests = e_2.d();
        this.loading = FlowOps.mutableStateFlow(Boolean.FALSE);

        Flow pageFlow = scheduledMessageMapper.observe(selectSnippetParams.getPageId());
        // Consecutive equal page values are dropped, so they do not recompute contentState.
        Flow distinctPageFlow = FlowOps.distinctUntilChanged(new MappedFlow(pageFlow, 17));
        LatestTransformFlow snippetsFlow = FlowOps.transformLatest(this.reloadTrigger, new SnippetsLoader(null, this, 0));
        ResultFlow snippetsResults = new ResultFlow(snippetsFlow, 3);
        // The descriptor shows that map takes a List, a ContentVs2 and a boolean and returns a
        // ContentVs2, so the three combined flows supply those inputs.
        this.contentState = FlowOps.stateIn(FlowOps.combine3(repository.snippets, snippetsResults, distinctPageFlow,
                new SnippetsStateMapper(4, 4, SelectSnippetStubs.class, selectSnippetStubs, "map",
                "map(Ljava/util/List;Lcom/evrilin/design/base/ContentVs2;Z)Lcom/evrilin/design/base/ContentVs2;")),
                x0_2.j(this), new SubscriptionPolicy(5000L, Long.MAX_VALUE), ContentStates.INITIAL);

        // The mapping step runs on the retry results before handleErrors wraps the chain with
        // SnippetErrorLambda; DeleteSnippetAction then sees each value.
        DerivedFlow actionResults = BaseViewModel.handleErrors(this, AppHelpers.mapValues(FlowOps.transformLatest(this.retryRequests, new SnippetsLoader(null, this, 1)), new SnippetActionLambda(10, this, null)),
                new SnippetErrorLambda(0, this, null));
        FlowOps.launchIn(AppHelpers.onEachValue(new DeleteSnippetAction(this, null), actionResults), x0_2.j(this));

        ShowProgressCollector progressCollector = new ShowProgressCollector(this, null);
        FlowOps.launchIn(new DerivedFlow(this.loading, progressCollector, 17), x0_2.j(this));

        // Emitted last, so the reload pipeline built on reloadTrigger already exists when this
        // first request is sent.
        this.reloadTrigger.tryEmit(unit);
    }

    /**
     * Sends a deeplink to the snippet editor in create mode, carrying the page and channel ids and
     * this screen's name.
     */
    public final void openCreateSnippet() {
        ScreenName.SelectSnippet selectSnippet = screenName;
        DeeplinkAction deeplinkAction = new DeeplinkAction(DeeplinkStrings.snippetEdit, new EditSnippetParams.Create(this.params.getPageId(), this.params.getChannelId(), "edit_snippet", selectSnippet, null, 16, null), 4);
        SelectSnippetNavigator.navigate(deeplinkAction);
    }

    /**
     * Records a cancel event with the page mapped to an analytics param, then navigates with the
     * default action; it returns false in every case.
     */
    public final boolean onCancel() {
        Page.Id pageId = this.params.getPageId();
        AnalyticsTracker analytics = this.analytics;
        analytics.getClass();
        pageId.getClass();
        analytics.track(new SnippetsList.CancelEvent(AnalyticsParamMappersKt.toPageParam(pageId)));
        NavigationAction navigationAction = NavigationAction.DEFAULT;
        SelectSnippetNavigator.navigate(navigationAction);
        return false;
    }
}
