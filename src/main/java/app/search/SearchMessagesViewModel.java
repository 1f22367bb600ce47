/*
 * Turns typed search queries and a page number into a stream of search states exposed through
 * results. performSearch pushes a QueryInfo into queryFlow. The constructor maps queryFlow, passes
 * it through a step that uses fontLoadState, and merges the result with pageFlow into one flow. It
 * then folds that flow into states and collects them with a lambda that holds this view model.
 */
package app.search;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import com.mobile.analytics.AnalyticsTracker;

import app.chat.compose.DispatchFlow;
import app.chat.compose.SuspendDispatchLambda;
import app.fennoza.DelegatingFlow;
import app.flow.ops.TransformingFlow;
import app.flow3.FlowSuspendLambda;
import app.flow5.AccumulateLambda;
import app.flow5.ForwardingFlow;
import app.flow8.MergedFlow;
import app.flow8.MutableStateFlow2;
import app.tasks2.FlowMerge;
import app.ui.screens.MappedFlow2;

import com.evrilin.domain.entity.Page;

import lanvinia.SwitchingFlow;

import dispatch.MappingFunction;

import fonts.FontLoadState;

import app.flow8.a2_2;

import text.StringUtils2;

import viewmodel.BaseViewModel;

public final class SearchMessagesViewModel extends BaseViewModel {
    /**
     * Refers to the same object as resultsState, exposed under a second name.
     */
    public final j0_2 results;
    public final j0_2 resultsState;
    /**
     * Holds null until the first performSearch call stores a query.
     */
    public final MutableStateFlow2 queryFlow;
    /**
     * The page value starts at 0.
     */
    public final MutableStateFlow2 pageFlow;
    public final AnalyticsTracker sessionScope;

    public SearchMessagesViewModel(FontLoadState fontLoadState, AnalyticsTracker sessionScope) {
        super(null, 7);
        // getClass() rejects null constructor arguments with NullPointerException before any flow
        // is built.
        fontLoadState.getClass();
        sessionScope.getClass();

        this.sessionScope = sessionScope;
        queryFlow = a2_2.c(null);
        pageFlow = a2_2.c(0);
        resultsState = new j0_2();
        results = resultsState;

        FlowMerge searchFlow = a2_2.E(a2_2.m(new MappedFlow2(queryFlow, 11), new MappingFunction(29)), new FlowSuspendLambda(7, fontLoadState, null));

        // Merges the forwarded search flow with a flow switched over pageFlow, so a change to
        // either the query or the page reaches the fold.
        MergedFlow mergedFlow = a2_2.A(new ForwardingFlow(searchFlow, 1), new DelegatingFlow(
                new SwitchingFlow(this.pageFlow, 5), 6));
        // results start in the loading state and are folded over the merged query/page flow
        TransformingFlow transformingFlow = new TransformingFlow(SearchIdleState.LOADING, mergedFlow, new AccumulateLambda(3, null, 2));
        a2_2.z(new DispatchFlow(transformingFlow, new SuspendDispatchLambda(23, this, null), 17), x0_2.j(this));
    }

    public void performSearch(Page.Id id, String s) {
        // A null page id or null text throws NullPointerException here, before queryFlow changes.
        id.getClass();
        s.getClass();

        QueryInfo query = new QueryInfo(id, StringUtils2.trim(s).toString());
        MutableStateFlow2 flow = this.queryFlow;
        flow.getClass();
        // The stored query is replaced by the new one.
        flow.setValue(query);
    }
}
