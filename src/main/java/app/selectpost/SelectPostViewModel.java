/*
 * Sets up the Instagram post selection screen state by wiring flows in the constructor and
 * exposing uiState and loading. It starts from NoContent with the selection taken from params and
 * tracks an opened analytics event. It then builds three pipelines: page id events through
 * PageIdLoader and effect 0, pageFlow through effects 1 to 3, and selectionFlow through effect 4.
 * Each pipeline is handed to FlowKt.collectIn, and the page id is posted to the event channel only
 * at the end.
 */
package app.selectpost;

import com.mobile.analytics.AnalyticsTracker;
import app.chat.compose.DispatchFlow;
import app.automations.InstagramPostsRepository;
import app.messaging.NoContent;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.state.SelectPostScreenVs;
import app.fennoza.DelegatingFlow;
import app.viewmodel.BaseViewModel;

import androidx.lifecycle.x0_2;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.ui.automations.fennoza.trigger.instagram.selectpost.presentation.SelectPostParams;
import com.mobile.analytics.generated.InstagramSelectPost;

import app.messaging.OperatorFlow;

import app.flow8.FlowKt;
import app.flow8.EventChannel;
import app.flow8.MutableStateFlow2;

public final class SelectPostViewModel extends BaseViewModel {
    public final MutableStateFlow2 mutableLoading;
    public final MutableStateFlow2 mutableUiState;
    public final SelectPostParams params;
    public final MutableStateFlow2 selectionFlow;
    public final InstagramPostsRepository repository;
    public final MutableStateFlow2 loading;
    public final AnalyticsTracker analytics;
    public final MutableStateFlow2 pageFlow;
    public final MutableStateFlow2 uiState;
    public final boolean hasSelection;

    public SelectPostViewModel(SelectPostParams params, InstagramPostsRepository repository, AnalyticsTracker analytics) {
        super(null, 7);
        this.params = params;
        this.repository = repository;
        this.analytics = analytics;
        this.mutableUiState = FlowKt.stateOf(new SelectPostScreenVs(NoContent.INSTANCE, null));
        // uiState and loading refer to the same objects as mutableUiState and mutableLoading, so
        // writes through the mutable fields are exactly what readers of uiState and loading see.
        this.uiState = this.mutableUiState;
        this.mutableLoading = FlowKt.stateOf(Boolean.FALSE);
        this.loading = this.mutableLoading;
        EventChannel accountEvents = com.bumptech.glide.e_2.d();
        this.selectionFlow = FlowKt.stateOf(this.params.getSelection());
        this.pageFlow = FlowKt.stateOf(NoContent.INSTANCE);
        // True when the screen opens with an existing selection. It is computed once and sent as
        // the edit flag of the opened event.
        this.hasSelection = this.params.getSelection() != null;
        analytics.track(new InstagramSelectPost.OpenedEvent(AnalyticsParamMappersKt.toAccountIdParam(params.getPageId()), AnalyticsParamMappersKt.toIsEditParam(this.hasSelection)));
        DelegatingFlow observeAccountId = FlowKt.latest(new PageIdLoader(this, null), accountEvents);
        PostSelectionEffectLambda effect1 = new PostSelectionEffectLambda(this, null, 0);
        // The five PostSelectionEffectLambda instances differ only in their last argument, 0
        // through 4, which matches each one to its place in these pipelines.
        FlowKt.collectIn(new DispatchFlow(observeAccountId, effect1, 17), x0_2.j(this));
        DispatchFlow observeAccountId2 = BaseViewModel.transformFlow(this, this.pageFlow, new PostSelectionEffectLambda(this, null, 1));
        PostSelectionEffectLambda effect2 = new PostSelectionEffectLambda(this, null, 2);
        OperatorFlow postsFlow = new OperatorFlow(observeAccountId2, effect2, 0);
        PostSelectionEffectLambda effect3 = new PostSelectionEffectLambda(this, null, 3);
        FlowKt.collectIn(new DispatchFlow(postsFlow, effect3, 17), x0_2.j(this));
        PostSelectionEffectLambda effect4 = new PostSelectionEffectLambda(this, null, 4);
        FlowKt.collectIn(new DispatchFlow(this.selectionFlow, effect4, 17), x0_2.j(this));
        // Posted last, after all three collectIn calls, so the page id enters the channel only
        // after every pipeline has been wired.
        accountEvents.post(params.getPageId());
    }
}
