/*
 * Holds the story page's start parameters in a flow and reacts to them through a coroutine started
 * in the constructor. It also turns user replies into an analytics event followed by a
 * CustomTabAction.
 */
package app.storypage;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import com.mobile.analytics.AnalyticsTracker;
import app.base.BaseViewModel;
import app.channels.events.CustomTabAction;
import app.chat.compose.DispatchFlow;
import app.lambdas.MergedSuspendLambda;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.design.value.TextValue;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.stories.pages.presentation.page.StoryPageStartParams;
import com.mobile.analytics.generated.Story;

import app.flow8.a2_2;
import app.flow8.m1_2;

public final class StoryPageViewModel extends BaseViewModel {
    public final AnalyticsTracker analytics;
    public final j0_2 storyPlayerViewModel;
    public final j0_2 storyViewModel;
    public final m1_2 startParamsFlow;

    public StoryPageViewModel(AnalyticsTracker analytics) {
        super(null, 7);
        this.analytics = analytics;
        // One j0_2 instance backs both fields, so anything posted through either one is visible
        // through the other.
        j0_2 liveData = new j0_2();
        this.storyPlayerViewModel = liveData;
        this.storyViewModel = liveData;
        this.startParamsFlow = com.bumptech.glide.e_2.d();
        MergedSuspendLambda action = new MergedSuspendLambda(29, this, null);
        // The DispatchFlow pairs startParamsFlow with the action lambda and is started in the
        // scope that x0_2.j returns for this view model.
        a2_2.z(new DispatchFlow(this.startParamsFlow, action, 17), x0_2.j(this) );
    }

    /**
     * Requires startParamsFlow to hold a StoryPageStartParams, or the casts fail; the event is
     * tracked before the action is sent.
     */
    public final void sendReply(String text) {
        m1_2 mutableStateFlow = this.startParamsFlow;
        Page.Id pageId = ((StoryPageStartParams) com.bumptech.glide.e_2.o(mutableStateFlow)).getPageId();
        int storyId = ((StoryPageStartParams) ub0.e_2.t0(mutableStateFlow.a())).getStoryId();
        this.analytics.track(new Story.ActionClickEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId), AnalyticsParamMappersKt.toStoryIdParam(storyId)));
        actions.send(new CustomTabAction(new TextValue.Chars(text, null)));
    }
}
