/*
 * View model for the TikTok connect screen. It holds a state flow starting at
 * ConnectTikTokStatus.idle, exposed as uiState, plus two event channels. The constructor feeds
 * each channel through transformLatest and further lambda stages, then collects and launches the
 * result. It also launches a collector on the injected ConnectTikTokEvents channel.
 * ConnectTikTokAction sends Unit into resultChannel to drive the first pipeline. Construction ends
 * by tracking an opened event with the source screen.
 */
package app.signin.tiktok;

import androidx.lifecycle.x0_2;

import app.chat.compose.DispatchFlow;

import app.common.util.AppHelpers;

import app.compose.DispatchingSuspendLambda;

import app.flow8.EventChannel;
import flow.FlowOps;
import flow.StateStream;

import connect.TikTokRepository;

import com.evrilin.analytics.ScreenName;
import com.evrilin.ui.signin.connect.tiktok.presentation.ConnectTikTokParams;
import com.mobile.analytics.generated.ConnectTiktokWizard;

import factory.PageRepository;

import viewmodel.BaseViewModel;

public final class ConnectTikTokViewModel extends BaseViewModel implements ConnectTikTokInteractor {
    public final ConnectTikTokParams params;
    public final TikTokRepository repository;
    public final PageRepository tikTokAuth;
    public final com.mobile.analytics.AnalyticsTracker analytics;
    public final StateStream stateFlow;
    public final StateStream uiState;
    public final EventChannel resultChannel;
    public final EventChannel navigationEvents;

    public ConnectTikTokViewModel(ConnectTikTokParams params, TikTokRepository repository, PageRepository pageRepository, com.mobile.analytics.AnalyticsTracker analytics, ConnectTikTokEvents events) {
        super(null, 7);
        // getClass rejects null dependencies with NullPointerException before any field is set.
        // params is not checked here, but getSource is called on it at the end.
        repository.getClass();
        pageRepository.getClass();
        analytics.getClass();
        events.getClass();
        this.params = params;
        this.repository = repository;
        tikTokAuth = pageRepository;
        this.analytics = analytics;
        stateFlow = FlowOps.createStateFlow(ConnectTikTokStatus.idle);
        // uiState is the same object as stateFlow, so whatever the pipelines write to stateFlow is
        // what uiState observers see.
        uiState = stateFlow;
        resultChannel = com.bumptech.glide.e_2.d();
        navigationEvents = com.bumptech.glide.e_2.d();
        DispatchFlow pageIdUpdates = AppHelpers.transformFlow(FlowOps.transformLatest(new PageIdFlowLambda(this, null), resultChannel), new ResetStateLambda(this, null, 0));
        // Both channel pipelines are launched during construction, so they are collecting before
        // any action can send into resultChannel or navigationEvents.
        FlowOps.launchIn(BaseViewModel.collectIn(this, AppHelpers.mapFlowLatest(new ConnectTikTokEventLambda(this, null, 0), pageIdUpdates), new ConnectTikTokEventLambda(this, null, 1)), x0_2.j(this));
        DispatchFlow navigationUpdates = AppHelpers.transformFlow(FlowOps.transformLatest(new ConnectTikTokEventLambda(this, null, 2), navigationEvents), new ResetStateLambda(this, null, 1));
        FlowOps.launchIn(BaseViewModel.collectIn(this, AppHelpers.mapFlowLatest(new ConnectTikTokEventLambda(this, null, 3), navigationUpdates), new ConnectTikTokEventLambda(this, null, 4)), x0_2.j(this));
        // The injected channel is wrapped twice: first with a lambda holding the events object,
        // then with the fifth ConnectTikTokEventLambda, which receives what comes through.
        EventChannel eventsChannel = events.events;
        DispatchingSuspendLambda suspendLambda = new DispatchingSuspendLambda(4, events, null);
        DispatchFlow eventUpdates = new DispatchFlow(eventsChannel, suspendLambda, 17);
        ConnectTikTokEventLambda eventLambda = new ConnectTikTokEventLambda(this, null, 5);
        FlowOps.launchIn(new DispatchFlow(eventUpdates, eventLambda, 17), x0_2.j(this));
        // A null source throws here, after all three collectors have already been launched.
        ScreenName source = params.getSource();
        source.getClass();
        analytics.track(new ConnectTiktokWizard.OpenedEvent(com.evrilin.analytics.AnalyticsParamMappersKt.toSourceParamFromScreen(source)));
    }
}
