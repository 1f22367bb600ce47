/*
 * Backs the live chat AI assistant screen. It holds a state flow of the current step, seeded from
 * the original message, and runs events from an event channel through a flow pipeline bound to the
 * view model. Navigation, dialog and result actions go to the inherited event sink. onClose and
 * onReplaceClicked both read the current step, so what they do depends on whether a result is
 * showing.
 */
package app.livechat.aiassistant;

import androidx.lifecycle.x0_2;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.conversation.ai.presentation.AskAiAssistantResult;
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantParams;
import com.mobile.analytics.generated.IsFromToastParam;
import com.mobile.analytics.generated.LcAiAssistant;
import app.automation.buttons.ResourceHolder;
import app.discard.DiscardChangesDialogs;
import app.chat.compose.DispatchFlow;
import app.livedata.EventSink;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;
import flow.Snapshot;
import app.common.util.AppHelpers;
import app.compose.ActionSuspendLambda;
import collections.ListUtils;
import app.channels.events.BackWithResultAction;
import app.channels.events.NavigationAction;
import ai.rewrite.RewriteAction;
import ai.rewrite.RewriteRequest;
import com.mobile.analytics.AnalyticsTracker;
import viewmodel.BaseViewModel;

public final class LivechatAiAssistantViewModel extends BaseViewModel {
    public final AnalyticsTracker analyticsTracker;
    public final LivechatAiAssistantParams params;
    public final ResourceHolder repository;
    public final EventChannel scope;
    public final MutableStateFlow2 resultFlow;
    public final MutableStateFlow2 state;

    public LivechatAiAssistantViewModel(LivechatAiAssistantParams params, ResourceHolder aiAssistantRepository, AnalyticsTracker analyticsTracker) {
        super(null, 7);
        aiAssistantRepository.getClass();
        analyticsTracker.getClass();
        this.params = params;
        this.repository = aiAssistantRepository;
        this.analyticsTracker = analyticsTracker;
        // Shortening is offered from 50 characters on, lengthening up to 500 characters.
        MutableStateFlow2 MutableStateFlow = FlowKt.stateFlowOf(new AssistantScreenState(params.getOriginalMessage(), new InitialState(params.getOriginalMessage().length() >= 50, params.getOriginalMessage().length() <= 500)));
        // resultFlow and state hold the same flow instance, so both always see the same step. A
        // 30-character message starts with only lengthening offered, a 600-character one with only
        // shortening, and one of 50 to 500 characters with both.
        this.resultFlow = MutableStateFlow;
        this.state = MutableStateFlow;
        this.scope = com.bumptech.glide.e_2.d();
        // Events from scope pass through AssistantEventLambda type 0 and ActionSuspendLambda, then
        // AssistantEventLambda type 1. Failures go to AssistantErrorLambda, and collection is
        // launched from the constructor, so scope must be set before this line.
        DispatchFlow flow = AppHelpers.transformFlow(FlowKt.onEach(
                new AssistantEventLambda(this, null, 0),
                this.scope), new ActionSuspendLambda(7, this, null));
        FlowKt.launchIn(BaseViewModel.collectFlow(this, AppHelpers.mapFlowLatest(new AssistantEventLambda(this, null, 1), flow), new AssistantErrorLambda(this, null)), x0_2.j(this));
    }

    /**
     * Returns the action of the first request in the snapshot, or null when the snapshot has no
     * items.
     */
    public static RewriteAction getResultItem(Snapshot scope) {
        RewriteRequest resultOrNull = (RewriteRequest) ListUtils.firstOrNull(scope.items());

        return resultOrNull != null ? resultOrNull.action : null;
    }

    public final void onClose() {
        // With a result on screen, a discard-changes dialog is posted instead of closing, so the
        // result is not dropped without confirmation. In any other step the screen navigates away
        // at once.
        boolean resultState = ((AssistantScreenState) this.resultFlow.getValue()).step instanceof ResultState;
        EventSink eventSink = this.eventSink;
        if (resultState) {
            eventSink.post(DiscardChangesDialogs.createDiscardChangesDialog(null, null, 15));
            return;
        }
        eventSink.post(NavigationAction.DEFAULT);
    }

    public final void onReplaceClicked(boolean isFromToast) {
        AiAssistantComposables step = ((AssistantScreenState) this.resultFlow.getValue()).step;
        ResultState resultState;
        // A click in any step other than a result does nothing, because there is no message to
        // hand back.
        if (step instanceof ResultState) {
            resultState = (ResultState) step;
        } else {
            resultState = null;
        }

        if (resultState != null) {
            // Analytics is sent only when a result item exists, but the result is posted back in
            // either case.
            RewriteAction resultItem = getResultItem(scope);

            if (resultItem != null) {
                final LivechatAiAssistantParams params = this.params;
                Page.Id pageId = params.getPageId();
                AnalyticsTracker tracker = analyticsTracker;
                tracker.track(new LcAiAssistant.Replace.ClickedEvent(
                        AnalyticsParamMappersKt.toAccountIdParam(pageId),
                        AnalyticsParamMappersKt.toAiActionTypeParam(resultItem),
                        new IsFromToastParam(isFromToast)));
            }
            EventSink eventSink = this.eventSink;

            // Sends the AI message back under the result key from the params, where the caller can
            // collect it.
            final BackWithResultAction send = new BackWithResultAction(params.getResultKey(),
                    new AskAiAssistantResult(resultState.aiMessage), null, false, 28);

            eventSink.post(send);
        }
    }
}
