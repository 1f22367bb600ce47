/*
 * Keeps a working copy of a feed comment trigger in triggerState and a keyword set in
 * keywordsState; both keyword sections write to them through update references bound at
 * construction. The constructor turns the page's observed keywords into a boolean state, builds a
 * post section that shares this navigator, and feeds all section states together with those three
 * states into one state. Closing compares the working trigger with the one in params through the
 * keyword sections, then either opens a discard dialog or logs a close event and goes back.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation;

import androidx.lifecycle.x0_2;

import flows.MappedFlow;

import commentstrigger.CommentsTriggerActionsHandler;
import commentstrigger.CommentsTriggerStateCombiner;
import commentstrigger.CommentsTriggerStates;
import commentstrigger.IncludedKeywordsTriggerUpdateReference;
import commentstrigger.KeywordsTriggerUpdateReference;
import commentstrigger.ProAccess;
import commentstrigger.StateValueReference;

import app.channels.events.NavigationAction;
import navigation.NavigationActions;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowTrigger;
import com.evrilin.ui.automations.common.domain.EditMode;
import com.mobile.analytics.generated.EditFeedComment;

import app.fennoza.ActionDeps;
import app.fennoza.ActionDepsImpl;
import commentsections.ActionDepsProvider;
import app.fennoza.CommentsTriggerPresenterState;
import commentsections.InternalKeywordsPresenter;
import commentsections.PresenterFacadeValues;
import app.fennoza.ScreenParams;
import app.fennoza.TriggerDepsImpl;
import commentsections.TriggerDepsProvider;
import commentsections.TriggerSection;
import app.fennoza.TriggerSourceHolder;

import app.automation.block.BlockHandler;
import app.automation.block.BlockHandlerImpl;
import postnavigation.BlocksNavigator;

import app.flow8.a2_2;
import app.flow8.i1_2;
import app.flow8.p1_2;
import app.flow8.r1_2;
import app.flow8.x1_2;
import app.flow8.z1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import keywords.FeedCommentKeywordsRepository;

import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.Flow;

import app.collections2.f_2;

import ub0.e_2;

import com.mobile.analytics.AnalyticsTracker;

import com.evrilin.analytics.marketing.MarketingAnalytics;

import app.automations.InstagramPostsRepository;
import app.automations.KeywordEditInput;

import posts.PostSectionDependency;

import app.discard.DiscardChangesDialogs;

import functions.MethodReference;

import viewmodel.BaseViewModel;

public final class CommentsTriggerViewModel extends BaseViewModel {
    public final ProAccess proAccess;
    public final CommentsTriggerPresenterState postSection;
    public final BlocksNavigator postNavigator;
    public final PresenterFacadeValues keywordsSection;
    public final InternalKeywordsPresenter includedKeywordsSection;
    public final CommentsTriggerParams params;
    public final AnalyticsTracker analytics;
    /**
     * Working trigger, seeded from params.getTrigger(). Both keyword sections update it, and
     * onCloseClick compares its current value against that original.
     */
    public final z1_2 triggerState;
    /**
     * Keyword set that starts empty. Both keyword sections update it through references bound to
     * this field, and it is one of the inputs combined into state.
     */
    public final z1_2 keywordsState;
    /**
     * Built from an array of keywordsSection and includedKeywordsSection; postSection is not in
     * that array. hasChanges walks this list.
     */
    public final List sections;
    public final i1_2 state;
    public final CommentsTriggerActionsHandler actions;

    /**
     * blockHandler, childDepsProvider and triggerDepsProvider are cast to BlockHandlerImpl,
     * ActionDepsImpl and TriggerDepsImpl, so other implementations fail with ClassCastException
     * during construction.
     */
    public CommentsTriggerViewModel(
            CommentsTriggerParams params,
            ProAccess proAccess,
            FeedCommentKeywordsRepository keywordsRepository,
            AnalyticsTracker analytics,
            ActionDepsProvider childDepsProvider,
            TriggerDepsProvider triggerDepsProvider,
            TriggerSourceHolder sourceHolder,
            BlockHandler blockHandler
    ) {
        super(null, 7);

        this.params = params;
        this.proAccess = proAccess;
        this.analytics = analytics;
        this.triggerState = a2_2.c(params.getTrigger());
        this.keywordsState = a2_2.c(EmptySet.INSTANCE);

        Page.Id pageId = params.getPageId();
        // Observed for this page id. After the two MappedFlow stages it becomes keywordsFlagState,
        // which starts at false; the same object reaches keywordsSection through stateRef and also
        // feeds sectionsFlow.
        final Flow keywordsList = keywordsRepository.dataSource.observe(pageId);
        Flow mapped = a2_2.n(new MappedFlow(keywordsList, 15));
        MappedFlow mapped2 = new MappedFlow(mapped, 3);
        x5.a_2 viewModelScope = x0_2.j(this);
        Boolean defaultValue = false;
        r1_2 started = p1_2.a;

        i1_2 keywordsFlagState = a2_2.D(mapped2, viewModelScope, started, defaultValue);

        // A single navigator, also handed to postSection. It dispatches through this view model's
        // dispatchNavigation and receives a new ProAccess, not the proAccess argument.
        this.postNavigator = new BlocksNavigator(
                params.getPageId(),
                new MethodReference(1, this, CommentsTriggerViewModel.class, "dispatchNavigation", "dispatchNavigation(Lcom/evrilin/common/navigation/action/NavigationAction;)V", 0, 10),
                new ProAccess(),
                (MarketingAnalytics) ((BlockHandlerImpl) blockHandler).context.marketingAnalyticsProvider.get()
        );

        // Only Edit params carry a flow ns; for Create both this and flowNs stay null.
        CommentsTriggerParams.Edit edit = params instanceof CommentsTriggerParams.Edit ?
                (CommentsTriggerParams.Edit) params : null;

        Page.Id pageId2 = params.getPageId();
        EditMode editMode = params.getEditMode();
        String flowNs = edit != null ? edit.getFlowNs() : null;
        FlowTrigger.FeedComment.PostData postData = params.getTrigger().getPostData();

        // The post id is null whenever getPostData() returns null.
        ScreenParams childParams = new ScreenParams(pageId2, editMode, flowNs, postData != null ? postData.getId() : null);

        StateValueReference stateRef = new StateValueReference(0, 0, x1_2.class, keywordsFlagState, "value", "getValue()Ljava/lang/Object;");

        // This reference and updater below are bound to the same keywordsState, and the two
        // trigger update references are bound to the same triggerState, so both keyword sections
        // edit shared state.
        MethodReference keywordsStateUpdate = new MethodReference(1, this.keywordsState, a2_2.class, "update", "update(Lkotlinx/coroutines/flow/MutableStateFlow;Lkotlin/jvm/functions/Function1;)V", 1, 9);
        z1_2 triggerState = this.triggerState;
        ActionDeps actionDeps = ((ActionDepsImpl) childDepsProvider).deps;

        this.keywordsSection = new PresenterFacadeValues(
                childParams,
                stateRef,
                x0_2.j(this),
                keywordsStateUpdate,
                new KeywordsTriggerUpdateReference(1, 1, a2_2.class, triggerState, "update", "update(Lkotlinx/coroutines/flow/MutableStateFlow;Lkotlin/jvm/functions/Function1;)V"),
                (InstagramPostsRepository) actionDeps.postsRepositoryProvider.get(),
                (KeywordEditInput) actionDeps.keywordEditInputProvider.get(),
                (AnalyticsTracker) actionDeps.analyticsProvider.get()
        );

        Page.Id pageId3 = params.getPageId();
        EditMode editMode2 = params.getEditMode();
        ArrayList arrayList = e_2.a1((Collection) params.getTrigger().getIncludedKeywords());
        MethodReference updater = new MethodReference(1, this.keywordsState, a2_2.class, "update", "update(Lkotlinx/coroutines/flow/MutableStateFlow;Lkotlin/jvm/functions/Function1;)V", 1, 8);
        // Alias taken before includedKeywordsSection exists; it becomes the first entry of
        // sections.
        PresenterFacadeValues keywordsPresenter = this.keywordsSection;
        IncludedKeywordsTriggerUpdateReference updaterRef = new IncludedKeywordsTriggerUpdateReference(1, 1, a2_2.class, triggerState, "update", "update(Lkotlinx/coroutines/flow/MutableStateFlow;Lkotlin/jvm/functions/Function1;)V");

        this.includedKeywordsSection = new InternalKeywordsPresenter(
                pageId3,
                editMode2,
                arrayList,
                updater,
                updaterRef,
                (AnalyticsTracker) ((TriggerDepsImpl) triggerDepsProvider).deps.analyticsProvider.get()
        );

        this.postSection = new CommentsTriggerPresenterState(
                params,
                x0_2.j(this),
                new MethodReference(1, this, CommentsTriggerViewModel.class, "dispatchNavigation", "dispatchNavigation(Lcom/evrilin/common/navigation/action/NavigationAction;)V", 0, 11),
                this.postNavigator,
                (PostSectionDependency) ((rm.b_2) sourceHolder.factory.provider).get()
        );

        this.sections = f_2.H(new TriggerSection[]{keywordsPresenter, this.includedKeywordsSection});

        // This must run after all three sections are built, because their state fields are read
        // here. CommentsTriggerStateCombiner receives this view model, alongside the six inputs in
        // the order listed.
        Flow sectionsFlow = com.bumptech.glide.e_2.l(
                triggerState,
                this.keywordsSection.state,
                this.includedKeywordsSection.state,
                this.keywordsState,
                this.postSection.state,
                keywordsFlagState,
                new CommentsTriggerStateCombiner(this, null)
        );

        x5.a_2 vsScope = x0_2.j(this);

        this.state = a2_2.D(
                sectionsFlow,
                vsScope,
                started,
                CommentsTriggerStates.initial
        );

        // Created last, once state and every section field are assigned.
        this.actions = new CommentsTriggerActionsHandler(this);

        Page.Id pageId4 = params.getPageId();
        // isEdit is true only for EditMode.EDIT. The opened event is tracked once, at the end of
        // construction.
        boolean isEdit = params.getEditMode() == EditMode.EDIT;
        analytics.track(new EditFeedComment.OpenedEvent(
                AnalyticsParamMappersKt.toAccountIdParam(pageId4),
                AnalyticsParamMappersKt.toIsEditParam(isEdit)
        ));
    }

    /**
     * Reads triggerState's current value, so edits made through the sections count. When a change
     * is found, only the discard dialog is dispatched and no closed event is tracked.
     */
    public final void onCloseClick() {
        NavigationAction result;
        boolean hasChanges = hasChanges((FlowTrigger.FeedComment) this.triggerState.getValue());
        if (hasChanges) {
            result = DiscardChangesDialogs.createDiscardChangesDialog(null, null, 15);
        } else {
            CommentsTriggerParams p = this.params;
            Page.Id pageId = p.getPageId();
            boolean isEdit = p.getEditMode() == EditMode.EDIT;
            AnalyticsTracker tracker = this.analytics;

            tracker.track(new EditFeedComment.ClosedEvent(
                    AnalyticsParamMappersKt.toAccountIdParam(pageId),
                    AnalyticsParamMappersKt.toIsEditParam(isEdit)
            ));

            result = NavigationActions.back;
        }
        dispatchNavigation(result);
    }

    /**
     * Returns true as soon as one section's isSameComment returns true for the original trigger
     * from params and newTriggerState, checking sections in list order. Returns false when none
     * does or when sections is empty.
     */
    public final boolean hasChanges(FlowTrigger.FeedComment newTriggerState) {
        CommentsTriggerParams localParams = this.params;
        FlowTrigger.FeedComment trigger = localParams.getTrigger();
        Iterable iterable = this.sections;
        // The empty check only avoids creating an iterator; an empty list gives false either way.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                TriggerSection s = (TriggerSection) it.next();
                if (s.isSameComment(trigger, newTriggerState)) {
                    return true;
                }
            }
        }
        return false;
    }
}
