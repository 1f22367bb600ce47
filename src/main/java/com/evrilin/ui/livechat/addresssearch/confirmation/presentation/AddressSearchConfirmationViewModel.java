/*
 * Holds the address-search confirmation screen's state in a state flow seeded by the kind of
 * params it gets, and wires four input channels (queries, a suggestion place id, regions and
 * confirmations) into pipelines collected for this view model. A region starts searching at its
 * coordinates, or at a lazily held default point when it has none; a recent location starts as a
 * location state with its coordinates, address and region; a suggestion starts idle. After wiring,
 * a region or suggestion sends one initial value so a first lookup runs, while a recent location
 * sends nothing. Params of any other kind report a failure and then throw.
 */
package com.evrilin.ui.livechat.addresssearch.confirmation.presentation;

import app.addresssearch.state.IdleState;
import app.addresssearch.state.LazyHolder;
import app.addresssearch.state.LocationState;
import app.addresssearch.state.SearchFlowLauncher;
import app.addresssearch.state.SearchState;
import app.addresssearch.state.SearchingState;
import app.addresssearch.state.SelectionEmitter;

import com.mobile.analytics.AnalyticsTracker;

import androidx.lifecycle.x0_2;

import com.bumptech.glide.e_2;
import com.evrilin.domain.LatitudeLongitude;

import app.chat.compose.DispatchFlow;

import errors.ErrorReporter2;

import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;

import kotlin.Lazy;

import app.location2.ComposerHost;

import app.flow.ops.TransformingFlow;

import app.flow5.DispatchSuspendLambda;

import viewmodels.BaseViewModel;

public final class AddressSearchConfirmationViewModel extends BaseViewModel {
    public final AnalyticsTracker analyticsTracker;
    public final EventChannel confirmChannel;
    public final MutableStateFlow2 state;
    public final MutableStateFlow2 stateFlow;
    public final EventChannel queryChannel = e_2.d();
    public final EventChannel regionChannel = e_2.d();
    public final AddressSearchConfirmationParams params;
    public final ComposerHost composerHost;

    public AddressSearchConfirmationViewModel(AddressSearchConfirmationParams addressSearchConfirmationParams, ComposerHost composerHost, AnalyticsTracker analyticsTracker) {
        super(null, 7);
        this.params = addressSearchConfirmationParams;
        this.composerHost = composerHost;
        this.analyticsTracker = analyticsTracker;
        this.confirmChannel = e_2.d();
        // The suggestion channel is local: only this constructor sends to it, once, with the
        // suggestion's place id.
        EventChannel suggestionChannel = e_2.d();
        boolean isRegion = addressSearchConfirmationParams instanceof AddressSearchConfirmationParams.Region;
        SearchState initialSearchState;
        if (isRegion) {
            LatitudeLongitude coordinates = ((AddressSearchConfirmationParams.Region) addressSearchConfirmationParams).getCoordinates();
            // The same default point is sent on regionChannel below when a region has no
            // coordinates, so the initial state and the first lookup agree.
            initialSearchState = new SearchingState(coordinates == null ? (LatitudeLongitude) ((Lazy) LazyHolder.lazyValue).getValue() : coordinates);
        } else if (addressSearchConfirmationParams instanceof AddressSearchConfirmationParams.RecentLocation) {
            AddressSearchConfirmationParams.RecentLocation location = (AddressSearchConfirmationParams.RecentLocation) addressSearchConfirmationParams;
            initialSearchState = new LocationState(location.getCoordinates(),
                    location.getAddress(),
                    location.getRegion());
        } else {
            if (!(addressSearchConfirmationParams instanceof AddressSearchConfirmationParams.Suggestion)) {
                ErrorReporter2.fail();
                // throw null raises a NullPointerException right after the failure is reported, so
                // no view model is built.
                throw null;
            }
            initialSearchState = IdleState.INSTANCE;
        }
        MutableStateFlow2 flow = FlowKt.createStateFlow(initialSearchState);
        // Both fields refer to this one flow, so a write through either is seen through the other.
        this.state = flow;
        this.stateFlow = flow;
        // The query pipeline starts from the initial search state chosen above.
        Object initialState = this.stateFlow.getValue();
        DispatchFlow collectIn = new DispatchFlow(new TransformingFlow(initialState, FlowKt.receiveAsFlow(this.queryChannel), new DispatchSuspendLambda(3, null, 15)), new SelectionEmitter(0, this, null), 17);
        FlowKt.collectIn(collectIn, x0_2.j(this));
        // The suggestion pipeline takes place ids from the local channel through the first search
        // launcher.
        DispatchFlow dispatchFlow = new DispatchFlow(FlowKt.transformLatest(suggestionChannel, new SearchFlowLauncher(0, this, null)), new SelectionEmitter(1, this, null), 17);
        FlowKt.collectIn(dispatchFlow, x0_2.j(this));
        // Region values pass through one handler before the second search launcher and another
        // after it.
        DispatchFlow dispatchFlow2 = new DispatchFlow(FlowKt.transformLatest(new DispatchFlow(this.regionChannel, new SelectionEmitter(2, this, null), 17), new SearchFlowLauncher(1, this, null)), new SelectionEmitter(3, this, null), 17);
        FlowKt.collectIn(dispatchFlow2, x0_2.j(this));
        // Confirmations go straight to their handler with no search step.
        DispatchFlow dispatchFlow3 = new DispatchFlow(this.confirmChannel, new SelectionEmitter(4, this, null), 17);
        FlowKt.collectIn(dispatchFlow3, x0_2.j(this));
        // A recent location is shown as is; regions and suggestions start an initial lookup.
        if (addressSearchConfirmationParams instanceof AddressSearchConfirmationParams.RecentLocation) {
            return;
        }
        // The initial value is sent only after all four pipelines are set up, so a collector
        // already exists for it.
        if (isRegion) {
            EventChannel eventChannel = this.regionChannel;
            LatitudeLongitude value = ((AddressSearchConfirmationParams.Region) addressSearchConfirmationParams).getCoordinates();
            eventChannel.send(value == null ? (LatitudeLongitude) ((Lazy) LazyHolder.lazyValue).getValue() : value);
        } else if (addressSearchConfirmationParams instanceof AddressSearchConfirmationParams.Suggestion) {
            suggestionChannel.send(((AddressSearchConfirmationParams.Suggestion) addressSearchConfirmationParams).getValue().getPlaceId());
        } else {
            ErrorReporter2.fail();
            throw null;
        }
    }
}
