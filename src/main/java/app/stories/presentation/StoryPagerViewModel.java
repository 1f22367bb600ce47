/*
 * Pager view model that keeps the start arguments, the pages content and the current page index as
 * flows, and steps through pages on request. The constructor starts two collections: one runs
 * LoadStoryPageSuspend on each start-arguments value and passes results to a StoryEventSuspend,
 * the other maps the pages content through further suspend steps and wraps it with a third
 * handler. showNextPage reads the current index and the loaded content to decide between moving
 * forward and reporting the end.
 */
package app.stories.presentation;

import app.compose.ActionSuspendLambda;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import app.chat.compose.DispatchFlow;
import app.common.util.AppHelpers;
import app.delegate.DelegateHolder;
import app.messaging.ContentBase;
import app.stories.StoriesMode;

import base.BaseViewModel;

import app.flow8.a2_2;
import app.flow8.m1_2;
import app.flow8.z1_2;

import storypages.StoryPagesContent;

import com.mobile.analytics.AnalyticsTracker;

public final class StoryPagerViewModel extends BaseViewModel {

    public final DelegateHolder storyRepository;
    public final AnalyticsTracker analytics;
    public final j0_2 mutableEvents;
    public final j0_2 events;
    public final m1_2 startArgs;
    public final z1_2 currentPageIndex;
    public final m1_2 pagesContent;

    public StoryPagerViewModel(DelegateHolder storyRepository, AnalyticsTracker analytics) {
        super(null, 7);
        storyRepository.getClass();
        analytics.getClass();
        this.storyRepository = storyRepository;
        this.analytics = analytics;
        this.mutableEvents = new j0_2();
        // events and mutableEvents refer to the same object, so observers of events see everything
        // posted to mutableEvents.
        this.events = this.mutableEvents;
        this.startArgs = com.bumptech.glide.e_2.d();
        // The page index starts at 0, the first page.
        this.currentPageIndex = a2_2.c(0);
        this.pagesContent = com.bumptech.glide.e_2.d();
        cw.k_2 flow = a2_2.w(new LoadStoryPageSuspend(this, null), this.startArgs);
        StoryEventSuspend storyEventSuspend = new StoryEventSuspend(this, null, 0);
        DispatchFlow dispatchFlow = new DispatchFlow(flow, storyEventSuspend, 17);
        a2_2.z(dispatchFlow, x0_2.j(this));
        a2_2.z(BaseViewModel.wrapFlow(this, AppHelpers.transformFlow(AppHelpers.mapFlowLatest(new StoryEventSuspend(this, null, 1), this.pagesContent), new ActionSuspendLambda(23, this, null)), new StoryEventSuspend(this, null, 2)), x0_2.j(this));
    }

    public final void showNextPage() {
        z1_2 pageIndex = this.currentPageIndex;
        // Worked example: at index 2 with 4 pages, nextIndex is 3, below 4, so the index becomes 3
        // and NEXT is sent; at index 3, nextIndex is 4, so FINISHED is sent and the index stays 3.
        int nextIndex = ((Number) pageIndex.getValue()).intValue() + 1;
        StoryPagesContent storyPagesContent = (StoryPagesContent) AppHelpers.unwrapValue((ContentBase) com.bumptech.glide.e_2.o(this.pagesContent));
        // If no content has been loaded yet, or it unwraps to null, the count is 0, so every call
        // reports FINISHED and leaves the index unchanged.
        int pageCount = storyPagesContent != null ? storyPagesContent.pages.size() : 0;
        StoriesMode storiesMode;
        // Move to the next page only while it exists; otherwise report the end of the pages
        if (nextIndex >= 0 && nextIndex < pageCount) {
            Integer value = nextIndex;
            pageIndex.getClass();
            pageIndex.k(null, value);
            storiesMode = StoriesMode.NEXT;
        } else {
            storiesMode = StoriesMode.FINISHED;
        }
        // Navigation is reported in both branches, after the index has been updated when it moves.
        StoryNavigator.navigate(storiesMode);
    }
}
