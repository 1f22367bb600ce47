/*
 * View model behind the success screen. Construction tracks an open event when an automation type
 * is known, and seeds rateVisibility from a stored flag. Rating taps track a like or dislike event
 * and store the flag. Survey callbacks open a feedback link, and close and automations callbacks
 * navigate back with a result under "RESULT_KEY_EASY_BUILDER". Every event is tagged with the page
 * id from params.
 */
package app.syvotro.success;

import com.evrilin.R;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.syvotro.base.presentation.SyvoTroResultAction;
import com.evrilin.ui.automations.syvotro.success.SyvoTroSuccessParams;
import com.mobile.analytics.generated.AutomationIsReady;
import com.mobile.analytics.generated.QuickAutomationTypeParam;

import com.mobile.analytics.AnalyticsTracker;

import app.channels.events.BackWithResultAction;
import app.channels.events.CustomTabAction;

import com.evrilin.flags.v2.FeatureToggles;
import app.featureflags.ObjectHolder;

import app.inbox.PageStorage;

import app.viewmodel.BaseViewModel;

import app.flow8.a2_2;
import app.flow8.z1_2;

import kotlin.Pair;

public final class SyvoTroSuccessViewModel extends BaseViewModel implements SyvoTroSuccessActions {
    public final AnalyticsTracker analytics;
    public final FeatureToggles automationSettings;
    public final SyvoTroSuccessParams params;
    /**
     * The storage inside this holds the "easy_builder_rate_given" flag that decides whether the
     * prompt starts visible.
     */
    public final PageStorage preferences;
    public final z1_2 rateVisibility;

    public SyvoTroSuccessViewModel(SyvoTroSuccessParams syvoTroSuccessParams, AnalyticsTracker analyticsTracker, PageStorage pageStorage, FeatureToggles featureToggles) {
        super(null, 7);
        this.params = syvoTroSuccessParams;
        this.analytics = analyticsTracker;
        this.preferences = pageStorage;
        this.automationSettings = featureToggles;
        // Example: with no stored flag, getBoolean returns false and the state is RateState(true).
        // After onShow or onHide has written true, a new view model starts with RateState(false).
        this.rateVisibility = a2_2.c(new RateState(!pageStorage.storage.getBoolean("easy_builder_rate_given", false)));
        String automationType = syvoTroSuccessParams.getAutomationType();
        // A null automation type skips the opened event entirely.
        if (automationType != null) {
            Page.Id pageId = syvoTroSuccessParams.getPageId();
            analyticsTracker.track(new AutomationIsReady.OpenedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId), new QuickAutomationTypeParam(automationType)));
        }
    }

    @Override // ui.control.ToggleCallbacks
    public void onHide() {
        Page.Id pageId = this.params.getPageId();
        this.analytics.track(new AutomationIsReady.RateDislike.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId)));
        this.preferences.storage.putBoolean("easy_builder_rate_given", true);
    }

    @Override // ui.control.ToggleCallbacks
    public void onShow() {
        Page.Id pageId = this.params.getPageId();
        this.analytics.track(new AutomationIsReady.RateLike.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId)));
        this.preferences.storage.putBoolean("easy_builder_rate_given", true);
    }

    @Override // ui.control.ToggleCallbacks
    public void onTimeout() {
        this.navigator.send(new CustomTabAction(TextViewBinder.getResourceString(R.string.href_easy_builder_positive_feedback_survey, new Object[0], null, 6)));
    }

    /**
     * Tracks the close click, then navigates back to the builder graph with the plain Success
     * result.
     */
    public final void closeSuccessScreen() {
        Page.Id pageId = this.params.getPageId();
        this.analytics.track(new AutomationIsReady.Close.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId)));
        this.navigator.send(new BackWithResultAction("RESULT_KEY_EASY_BUILDER", SyvoTroResultAction.Success.INSTANCE, R.id.easy_builder_graph, true, 16));
    }

    @Override // app.syvotro.success.SyvoTroSuccessActions
    public void onClose() {
        closeSuccessScreen();
    }

    @Override // ui.control.ToggleCallbacks
    public void onReset() {
        this.navigator.send(new CustomTabAction(TextViewBinder.getResourceString(R.string.href_easy_builder_negative_feedback_survey, new Object[0], null, 6)));
    }

    @Override // app.syvotro.success.SyvoTroSuccessActions
    public void onAutomationsClick() {
        Page.Id pageId = this.params.getPageId();
        this.analytics.track(new AutomationIsReady.Automations.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId)));
        FeatureToggles automationSettings = this.automationSettings;
        // With the redesign flag on, go back to live chat instead of closing the builder graph.
        Pair pair = ((Boolean) ((ObjectHolder) automationSettings.automationStartersRedesign.getValue(automationSettings, FeatureToggles.$$delegatedProperties[5])).value).booleanValue() ? new Pair(Integer.valueOf(R.id.live_chat), Boolean.FALSE) : new Pair(Integer.valueOf(R.id.easy_builder_graph), Boolean.TRUE);
        this.navigator.send(new BackWithResultAction("RESULT_KEY_EASY_BUILDER", SyvoTroResultAction.SuccessAndGoToAutomations.INSTANCE, ((Number) pair.getFirst()).intValue(), ((Boolean) pair.getSecond()).booleanValue(), 16));
    }
}
