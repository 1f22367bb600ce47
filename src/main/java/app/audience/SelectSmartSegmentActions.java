/*
 * Function0 with two modes over a SelectSmartSegmentFragment. Mode 0 records a close event for the
 * fragment's page, navigates up and returns Boolean.FALSE. Every other mode returns the fragment's
 * argument Bundle and reports the case where it is missing.
 */
package app.audience;

import android.os.Bundle;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.audience.base.presentation.SelectSmartSegmentFragment;
import com.mobile.analytics.generated.SmartSegmentsList;

import kotlin.jvm.functions.Function0;

import app.errors.ErrorReporter2;
import com.mobile.analytics.AnalyticsTracker;
import app.util.helpers.AppHelpers;

public final class SelectSmartSegmentActions implements Function0 {
    // 0 closes the screen, any other value reads the fragment arguments.
    public final int variant;
    public final SelectSmartSegmentFragment fragment;

    public SelectSmartSegmentActions(SelectSmartSegmentFragment selectSmartSegmentFragment, int i) {
        this.variant = i;
        this.fragment = selectSmartSegmentFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AnalyticsTracker analytics = this.fragment.getAnalytics();
                Page.Id pageId = this.fragment.getPageId();
                // The page id is mapped to an account parameter for the event before the
                // navigation below runs.
                SmartSegmentsList.CloseEvent event = new SmartSegmentsList.CloseEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId));
                analytics.track(event);
                // The screen is left only after the event has been handed to the tracker.
                AppHelpers.findNavController(this.fragment).navigateUp();
                return Boolean.FALSE;
            default:
                Bundle arguments = this.fragment.getArguments();
                if (arguments == null) {
                    // The message parts and the fragment go to ErrorReporter2.report. If that
                    // returns, null is still returned to the caller.
                    ErrorReporter2.report(this.fragment, "Fragment ", " has null arguments");
                }
                return arguments;
        }
    }
}
