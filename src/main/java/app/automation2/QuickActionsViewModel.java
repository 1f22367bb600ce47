/*
 * Turns quick-action choices into snooze or resume requests for one conversation. Each action
 * first calls loadingState.l(null), then records an analytics event, then pushes a request object
 * into the matching ConversationFilter's receiver. The constructor wires a handler object to each
 * filter's flow and ties both subscriptions to this view model.
 */
package app.automation2;

import com.mobile.analytics.AnalyticsTracker;
import app.base.BaseViewModel;
import app.chat.compose.DispatchFlow;
import app.flow.ops.ConversationFilter;
import app.flow9.BroadcastRegistrar;
import app.send.ConversationIdHolder;
import app.send.ConversationTimeKey;

import androidx.lifecycle.x0_2;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.ConversationBo;
import com.evrilin.domain.entity.Page;
import com.mobile.analytics.generated.ActionSheet;
import com.mobile.analytics.generated.ScreenNameParam;
import com.mobile.analytics.generated.TimeslotParam;

import app.flow8.a2_2;
import app.flow8.m1_2;

import app.tasks2.j_2;

public final class QuickActionsViewModel extends BaseViewModel implements QuickActionCallbacks {


    public final ConversationBo.Id conversationId;
    public final AnalyticsTracker analytics;
    public final ConversationFilter snoozeSink;
    public final ConversationFilter resumeSink;
    public final m1_2 loadingState;
    /**
     * Refers to the same object as loadingState, so whatever the actions write to loadingState is
     * seen through state.
     */
    public final m1_2 state;



    public QuickActionsViewModel(ConversationBo.Id id, AnalyticsTracker analyticsTracker, ConversationFilter conversationFilter, ConversationFilter conversationFilter2) {
        super(null, 7);
        this.conversationId = id;
        this.analytics = analyticsTracker;
        this.snoozeSink = conversationFilter;
        this.resumeSink = conversationFilter2;
        this.loadingState = com.bumptech.glide.e_2.d();
        this.state = this.loadingState;

        // Collect results of both sinks for as long as the view model lives
        j_2 snoozeFlow = (j_2) conversationFilter.flow;
        // Each cast to j_2 throws if a filter's flow has another type. Each handler is given this
        // view model, and both subscriptions pass 17.
        PauseAutomationFailureHandler pauseAutomationFailureHandler = new PauseAutomationFailureHandler(this, null);
        a2_2.z(new DispatchFlow(snoozeFlow, pauseAutomationFailureHandler, 17), x0_2.j(this));

        j_2 resumeFlow = (j_2) conversationFilter2.flow;
        ResumeAutomationFailureHandler resumeAutomationFailureHandler = new ResumeAutomationFailureHandler(this, null);
        a2_2.z(new DispatchFlow(resumeFlow, resumeAutomationFailureHandler, 17), x0_2.j(this));
    }


    @Override
    public final void snoozeFor(long j, String str) {
        this.loadingState.l(null);
        ConversationBo.Id id = this.conversationId;
        Page.Id id2 = id.getPageId();
        // Events from the snooze path are tagged with the QuickActions screen.
        ScreenNameParam screenNameParam = AnalyticsParamMappersKt.toScreenNameParam(ScreenName.QuickActions.INSTANCE);
        AnalyticsTracker analyticsTracker = this.analytics;
        analyticsTracker.track(new ActionSheet.TimePeriodEvent(AnalyticsParamMappersKt.toAccountIdParam(id2), new TimeslotParam(str), screenNameParam));
        // The timeslot string only feeds the analytics event; the request itself carries the
        // conversation id and the duration in seconds.
        ConversationTimeKey conversationTimeKey = new ConversationTimeKey(id, j);
        // The ConversationFilter field is read through its BroadcastRegistrar type, and its
        // receiver must be an m1_2 or the cast throws.
        BroadcastRegistrar broadcastRegistrar = this.snoozeSink;
        ((m1_2) broadcastRegistrar.receiver).l(conversationTimeKey);
    }


    @Override
    public final void resumeAutomation() {
        this.loadingState.l(null);
        ConversationBo.Id id = this.conversationId;
        Page.Id id2 = id.getPageId();
        // Resume events are tagged with ScreenName.Dialog rather than QuickActions, and they carry
        // no timeslot.
        ScreenNameParam screenNameParam = AnalyticsParamMappersKt.toScreenNameParam(ScreenName.Dialog.INSTANCE);
        AnalyticsTracker analyticsTracker = this.analytics;
        analyticsTracker.track(new ActionSheet.ResumeAutomationEvent(AnalyticsParamMappersKt.toAccountIdParam(id2), screenNameParam));
        // The resume request carries only the conversation id.
        ConversationIdHolder conversationIdHolder = new ConversationIdHolder(id);
        BroadcastRegistrar broadcastRegistrar = this.resumeSink;
        ((m1_2) broadcastRegistrar.receiver).l(conversationIdHolder);
    }
}
