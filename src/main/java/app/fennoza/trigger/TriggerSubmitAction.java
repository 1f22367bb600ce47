/*
 * Runs either the close action or the submit action for the comments trigger, chosen by kind.
 * Submit records an analytics click and reads one snapshot of the FeedComment trigger. Each
 * section then reports the pro-only tiers that the snapshot needs. If any tiers are reported, they
 * are added to keywordsState and reported as marketing block reasons, and nothing is saved.
 * Otherwise the presenter state is marked loading and a save flow is built from the snapshot's
 * fields and wired to success and error lambdas.
 */
package app.fennoza.trigger;

import app.automation.block.AutomationBlockHandler;
import app.automations.PlanTier;
import app.automations.ProRequirement;
import app.common.util.AppHelpers;
import app.fennoza.CommentsTriggerMatcher;
import app.fennoza.CommentsTriggerPresenterState;
import app.fennoza.DelegatingFlow;
import app.fennoza.FeedCommentSaveErrorLambda;
import app.fennoza.FeedCommentSaveSuccessLambda;
import app.flow.feed.FeedCommentTriggerFlow;
import app.flow.feed.FeedCommentTriggerParams;
import app.flows.MappedFlow;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import app.marketing.MarketingEvent;
import app.repository.PageRepository;
import com.mobile.analytics.AnalyticsTracker;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.marketing.BlockReason;
import com.evrilin.analytics.marketing.BlockReason$BasicBuilder$Automation$FennoZa$AnyPost;
import com.evrilin.analytics.marketing.BlockReason$BasicBuilder$Automation$FennoZa$NextPost;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowTrigger;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerParams;
import com.evrilin.ui.automations.fennoza.trigger.presentation.CommentsTriggerViewModel;
import com.mobile.analytics.generated.EditFeedComment;

import kotlinx.coroutines.CoroutineDispatcher;

import app.flow8.a2_2;
import app.flow8.z1_2;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class TriggerSubmitAction implements Function0 {

    public final int kind;
    public final TriggerCallbacks callbacks;

    public TriggerSubmitAction(TriggerCallbacks triggerCallbacks, int i) {
        this.kind = i;
        this.callbacks = triggerCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        TriggerCallbacks triggerCallbacks = this.callbacks;
        switch (i) {
            // Kind 0 is the close action used by the titled container. Any other kind submits.
            case 0:
                triggerCallbacks.viewModel.onCloseClick();
                return Unit.INSTANCE;
            default:
                {
                    CommentsTriggerViewModel commentsTriggerViewModel = triggerCallbacks.viewModel;
                    AnalyticsTracker analyticsTracker = commentsTriggerViewModel.analytics;
                    CommentsTriggerParams commentsTriggerParams = commentsTriggerViewModel.params;
                    Page.Id pageId = commentsTriggerParams.getPageId();
                    // isEdit is true only for EditMode.EDIT, so CREATION reports false.
                    boolean isEdit = commentsTriggerParams.getEditMode() == EditMode.EDIT;
                    analyticsTracker.track(new EditFeedComment.Apply.ClickedEvent(AnalyticsParamMappersKt.mapPageId(pageId),
                            AnalyticsParamMappersKt.mapIsEdit(isEdit)));
                    // The trigger is read once here, and that one snapshot feeds both the block
                    // check and the save parameters. The cast expects the state to hold a
                    // FlowTrigger.FeedComment.
                    FlowTrigger.FeedComment feedComment = (FlowTrigger.FeedComment) commentsTriggerViewModel.triggerState.getValue();
                    Iterable iterable = (Iterable) commentsTriggerViewModel.sections;
                    ArrayList arrayList = new ArrayList<>(ub0.b_2.Z(iterable, 10));
                    // Each section adds one result for the snapshot. The combined list is later
                    // read as PlanTier values, and an empty list means that no section blocks
                    // saving.
                    for (CommentsTriggerMatcher matcher : (Iterable<CommentsTriggerMatcher>) iterable) {
                        arrayList.add(matcher.collectTargets(feedComment));
                    }
                    ArrayList arrayList2 = ub0.b_2.a0(arrayList);
                    if (!arrayList2.isEmpty()) {
                        // Pro-only options are selected: remember them and report the block reasons instead of saving
                        z1_2 keywordsState = commentsTriggerViewModel.keywordsState;
                        Object current;
                        // Each pass reads the current set and derives a new value from it and the
                        // collected tiers. The loop repeats until h accepts that pair, so every
                        // attempt works from the value it just read.
                        while (!keywordsState.h(current = keywordsState.getValue(), ub0.l.J((Set) current, arrayList2))) {}
                        // Both getClass calls throw NullPointerException if the handler or its
                        // proAccess is null, before any event is tracked.
                        AutomationBlockHandler proRequiredHandler = commentsTriggerViewModel.postNavigator;
                        proRequiredHandler.getClass();
                        proRequiredHandler.proAccess.getClass();
                        ArrayList arrayList3 = new ArrayList<>();
                        // Only two tiers map to a reason: AllPostsProRequired gives AnyPost and
                        // NextPostProRequired gives NextPost. Any other tier is dropped, so for
                        // example [AllPosts, other] yields one reason.
                        for (PlanTier planTier : (ArrayList<PlanTier>) arrayList2) {
                            BlockReason reason;
                            if (planTier == ProRequirement.AllPostsProRequired) {
                                reason = BlockReason$BasicBuilder$Automation$FennoZa$AnyPost.INSTANCE;
                            } else if (planTier == ProRequirement.NextPostProRequired) {
                                reason = BlockReason$BasicBuilder$Automation$FennoZa$NextPost.INSTANCE;
                            } else {
                                reason = null;
                            }
                            if (reason != null) {
                                arrayList3.add(reason);
                            }
                        }
                        Set set = ub0.e_2.d1(arrayList3);
                        // The reasons are gathered into a Set, so a tier reported by two sections
                        // produces one event. Each remaining reason sends one Viewed event with
                        // the handler's page id. When only unmapped tiers were collected, no event
                        // is sent.
                        if (!set.isEmpty()) {
                            MarketingAnalytics marketingAnalytics = proRequiredHandler.tracker;
                            Page.Id id = proRequiredHandler.pageId;
                            for (BlockReason reason : (Set<BlockReason>) set) {
                                marketingAnalytics.trackEvent(id, MarketingEvent.Viewed, reason);
                            }
                        }
                    } else {
                        // Nothing blocks the trigger: start saving it
                        CommentsTriggerPresenterState commentsTriggerPresenterState = commentsTriggerViewModel.postSection;
                        z1_2 loading = commentsTriggerPresenterState.loading;
                        Boolean loadingValue = Boolean.TRUE;
                        // Loading is set to TRUE only on this unblocked path, before the flow is
                        // built. The blocked path leaves loading unchanged.
                        loading.k(null, loadingValue);
                        FlowTrigger.FeedComment.PostData postData;
                        // The page id here comes from the presenter's own params, while the
                        // analytics above used the view model's params. The raw post data is null
                        // when the trigger has no post data, and the trigger id comes from
                        // idOrNull.
                        FeedCommentTriggerParams feedCommentTriggerParams = new FeedCommentTriggerParams(commentsTriggerPresenterState.params.getPageId(), feedComment.idOrNull(),
                                (postData = feedComment.getPostData()) != null ? postData.getRawData() : null,
                                feedComment.getIncludedKeywords(), feedComment.getExcludedKeywords(), feedComment.getCoveredArea());
                        PageRepository pageRepository = commentsTriggerPresenterState.pageRepository;
                        // The flow is wrapped in DelegatingFlow and passed to a2_2.x with the
                        // repository's dispatcher. It is mapped by the success lambda and then by
                        // the error lambda, both bound to the presenter state. The result goes to
                        // a2_2.z together with the presenter's keywords field.
                        FeedCommentTriggerFlow feedCommentTriggerFlow = new FeedCommentTriggerFlow(feedCommentTriggerParams, pageRepository, null);
                        Flow flow = a2_2.x(new DelegatingFlow(feedCommentTriggerFlow), (CoroutineDispatcher) pageRepository.dispatcher);
                        MappedFlow mappedFlow = AppHelpers.mapFlowLatest(new FeedCommentSaveSuccessLambda(commentsTriggerPresenterState, null), flow);
                        a2_2.z(AppHelpers.mapFlowDistinct(new FeedCommentSaveErrorLambda(commentsTriggerPresenterState, null), mappedFlow), commentsTriggerPresenterState.keywords);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
