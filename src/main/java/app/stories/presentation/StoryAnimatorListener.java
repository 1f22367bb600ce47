/*
 * Reacts only to the end of an animation on a story fragment: it tracks a timer-completed
 * analytics event for the current page and story, then asks the fragment's pager view model to
 * move on. The start, repeat and cancel callbacks are empty.
 */
package app.stories.presentation;

import android.animation.Animator;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.stories.pages.presentation.sheet.StoryFragment;
import com.mobile.analytics.generated.Story;

import app.flow8.m1_2;

import com.mobile.analytics.AnalyticsTracker;

public final class StoryAnimatorListener implements Animator.AnimatorListener {
    public final StoryFragment fragment;

    public StoryAnimatorListener(StoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        final StoryPagerViewModel mainViewModel = this.fragment.getMainViewModel();
        final AnalyticsTracker analyticsTracker = mainViewModel.analytics;
        m1_2 startArgs = mainViewModel.startArgs;
        // Both ids come from the view model's start arguments through two different static
        // accessors and are cast to StoryFragmentArgs; a value of another type fails the cast
        // before anything is tracked.
        Page.Id pageId = ((StoryFragmentArgs) com.bumptech.glide.e_2.o(startArgs)).pageId;
        int storyId = ((StoryFragmentArgs) ub0.e_2.t0(startArgs.a())).storyId;
        analyticsTracker.getClass();
        // getClass() here works as a null check: a null page id throws before the event is built.
        pageId.getClass();
        analyticsTracker.track(new Story.TimerCompletedEvent(AnalyticsParamMappersKt.fromPageId(pageId), AnalyticsParamMappersKt.fromStoryFlowsId(storyId)));
        // Advancing comes after tracking, so the event is recorded even when there is no next page
        // and the view model reports FINISHED.
        mainViewModel.showNextPage();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
