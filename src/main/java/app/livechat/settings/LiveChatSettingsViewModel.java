/*
 * Screen model for one page's live-chat settings, which does all its wiring in the constructor. It
 * tracks an open event with the page's account id. It then feeds events from its own EventChannel
 * through BehaviorChangeCollector and ResetBehaviorCollector, with ConnectionErrorHandler
 * attached. A second pipeline maps stateFlow through BehaviorStateMapper. Finally it sends the
 * page id into the dependencies' event channel.
 */
package app.livechat.settings;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import com.mobile.analytics.AnalyticsTracker;
import app.base.BaseViewModel;
import app.common.util.AppHelpers;
import app.flow.ops.TransformingFlow;
import app.flow8.EventChannel;
import app.flow8.MutableStateFlow2;
import app.flow9.FlowDependencies;
import app.pages.flow.LiveChatSettingsRepository;
import app.tasks2.FlowMerge;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.mobile.analytics.generated.LiveChatBehaviorSettings;

import app.flow8.a2_2;

public final class LiveChatSettingsViewModel extends BaseViewModel {

    public final Page.Id pageId;
    public final AnalyticsTracker analytics;
    public final EventChannel events;
    public final MutableStateFlow2 state;

    public final j0_2 mutableActions;

    /**
     * actions and mutableActions refer to the same j0_2 instance.
     */
    public final j0_2 actions;

    public LiveChatSettingsViewModel(Page.Id id, FlowDependencies flowDependencies, LiveChatSettingsRepository liveChatSettingsRepository, AnalyticsTracker analyticsTracker) {
        super(null, 7);
        this.pageId = id;
        this.analytics = analyticsTracker;
        EventChannel eventChannel = com.bumptech.glide.e_2.d();
        this.events = eventChannel;
        MutableStateFlow2 stateFlow = a2_2.c(null);
        this.state = stateFlow;
        j0_2 liveData = new j0_2();
        this.mutableActions = liveData;
        this.actions = liveData;
        // Tracked during construction, so once for each view model instance.
        analyticsTracker.track(new LiveChatBehaviorSettings.OpenEvent(AnalyticsParamMappersKt.toAccountIdParam(id)));
        LiveChatSettingsViewModel viewModel = this;
        // Behavior changes are debounced by 500 ms before being saved
        a2_2.z(BaseViewModel.withErrorHandler(viewModel, AppHelpers.mapFlowLatest(new ResetBehaviorCollector(this, null), com.bumptech.glide.e_2.v(a2_2.w(new BehaviorChangeCollector(liveChatSettingsRepository, null), eventChannel), 500L)), new ConnectionErrorHandler(this, null)), x0_2.j(viewModel));
        // Second pipeline: flowDependencies.flowMerge combined with stateFlow and mapped by
        // BehaviorStateMapper, passed to a2_2.z with the same x0_2.j(viewModel) argument as the
        // first; the page id is sent only after both are set up.
        a2_2.z(new TransformingFlow((FlowMerge) flowDependencies.flowMerge, stateFlow, new BehaviorStateMapper(this, null), 2), x0_2.j(viewModel));
        ((EventChannel) flowDependencies.eventChannel).send(id);
    }
}
