/*
 * Backs the story picker screen. On construction it reports an opened event and sends the page id
 * into refreshSignal. flatMapLatest turns that signal, through PageIdCollector, into a stories
 * flow dispatched by a SuspendDispatchLambda. A second job combines searchQuery and
 * selectedStoryId through an EditFlowSuspendLambda. Both jobs run in viewModelScope, so they end
 * when the view model is cleared. stories and loadingFlag are each shared under a second name, so
 * a write through either name is seen through both.
 */
package app.automations.storyreplies;

import androidx.lifecycle.ViewModelKt;

import app.chat.compose.DispatchFlow;
import app.chat.compose.SuspendDispatchLambda;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryParams;
import com.mobile.analytics.generated.InstagramSelectStory;

import app.messaging.EditFlowSuspendLambda;
import app.messaging.NoContent;

import app.flow.ops.TransformingFlow;

import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;

import app.fennoza.DelegatingFlow;

import media.MediaAttachment;

import com.mobile.analytics.AnalyticsTracker;

import viewmodels.BaseViewModel;

public final class SelectStoryViewModel extends BaseViewModel {
    public final SelectStoryParams params;
    public final MediaAttachment useCase;
    public final AnalyticsTracker analytics;
    public final MutableStateFlow2 stories;
    public final MutableStateFlow2 visibleStories;
    public final MutableStateFlow2 loadingFlag;
    public final MutableStateFlow2 loading;
    public final EventChannel refreshSignal;
    public final MutableStateFlow2 selectedStoryId;
    public final MutableStateFlow2 searchQuery;
    /**
     * Computed once from params, so later changes to selectedStoryId do not update it.
     */
    public final boolean hasSelection;

    public SelectStoryViewModel(SelectStoryParams params, MediaAttachment useCase, AnalyticsTracker analytics) {
        super(null, 7);
        // Dereferenced first, so a null useCase or analytics fails before construction goes on.
        useCase.getClass();
        analytics.getClass();
        this.params = params;
        this.useCase = useCase;
        this.analytics = analytics;

        NoContent noContent = NoContent.INSTANCE;
        this.stories = FlowKt.MutableStateFlow(noContent);

        // read-only alias of stories
        this.visibleStories = this.stories;

        // loading flags
        this.loadingFlag = FlowKt.MutableStateFlow(Boolean.FALSE);
        this.loading = this.loadingFlag;

        this.refreshSignal = com.bumptech.glide.e_2.d();

        // selected story, initialized from params.selectedStoryId (nullable)
        this.selectedStoryId = FlowKt.MutableStateFlow(params.getSelectedStoryId());

        // search query starts as NoContent
        this.searchQuery = FlowKt.MutableStateFlow(noContent);

        this.hasSelection = (params.getSelectedStoryId() != null);

        Page.Id pageId = params.getPageId();
        // A null page id fails here, before the opened event is tracked or any stories are
        // requested.
        pageId.getClass();

        // Tracked once per view model instance, with the edit flag true when a story was
        // preselected.
        analytics.track(new InstagramSelectStory.OpenedEvent(
                AnalyticsParamMappersKt.toAccountIdParam(pageId),
                AnalyticsParamMappersKt.toIsEditParam(this.hasSelection)
        ));

        // requests stories for the page
        this.refreshSignal.send(params.getPageId());

        // page id -> stories flow, collected into the stories state
        PageIdCollector transform = new PageIdCollector(this, null);
        // flatMapLatest switches to the flow built for the newest page id, so a later send on
        // refreshSignal replaces the current stories flow.
        DelegatingFlow loadStoriesFlow =
                FlowKt.flatMapLatest(transform, this.refreshSignal);

        SuspendDispatchLambda storiesDispatcher =
                new SuspendDispatchLambda(29, this, null);

        FlowKt.launchIn(new DispatchFlow(loadStoriesFlow, storiesDispatcher, 17), ViewModelKt.getViewModelScope(this));

        // combines searchQuery and selectedStoryId
        EditFlowSuspendLambda searchCollector =
                new EditFlowSuspendLambda(1, this, null);
        // searchQuery comes first and selectedStoryId second; searchQuery starts as NoContent and
        // selectedStoryId as the preselected id or null.
        TransformingFlow combined2 =
                new TransformingFlow(
                        this.searchQuery,
                        this.selectedStoryId,
                        searchCollector,
                        2
                );
        FlowKt.launchIn(combined2, ViewModelKt.getViewModelScope(this));
    }
}
