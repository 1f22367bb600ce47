/*
 * Zero-argument callback bound to a ConnectChannelFragment. Its job is picked by variant: 0
 * handles a back-button click, 1 hands out the fragment's ViewModelStore, and any other value
 * returns the fragment's arguments Bundle. The variant is fixed at construction, so one fragment
 * needs a separate instance for each role.
 */
package app.connect.howto;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mobile.analytics.AnalyticsTracker;
import app.auth.AuthorizationTab;
import app.channels.events.NavigationAction;
import app.channels.events.SignOutAction;
import app.errors.ErrorReporter2;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelFragment;
import com.evrilin.ui.signin.connect.base.presentation.ConnectChannelViewModel;
import com.mobile.analytics.generated.ConnectChannel;

import kotlin.jvm.functions.Function0;

public final class ConnectChannelBackHandler implements Function0 {
    /**
     * Selects the branch in invoke; every value other than 0 and 1 falls through to the arguments
     * branch.
     */
    public final int variant;
    public final ConnectChannelFragment fragment;

    public ConnectChannelBackHandler(ConnectChannelFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Tracks the back click with the AUTHORIZATION tab as its source before any
                    // navigation is posted.
                    ConnectChannelViewModel viewModel = this.fragment.getViewModel();
                    AnalyticsTracker tracker = viewModel.tracker;
                    tracker.track(new ConnectChannel.BackButton.ClickedEvent(AnalyticsParamMappersKt.toSourceParamFromAuthTab(AuthorizationTab.AUTHORIZATION)));
                    // With auth state the default navigation action is posted; without it a
                    // sign-out action tagged with the LetsTalk screen is posted instead.
                    if (viewModel.hasAuthState) {
                        viewModel.events.post(NavigationAction.DEFAULT);
                    } else {
                        viewModel.events.post(new SignOutAction(ScreenName.LetsTalk.INSTANCE));
                    }
                    return Boolean.FALSE;
                }
            case 1:
                return this.fragment.getViewModelStore();
            default:
                {
                    Fragment currentFragment = this.fragment;
                    Bundle arguments = currentFragment.getArguments();
                    // Missing arguments are reported together with the fragment, and null is
                    // returned to the caller.
                    if (arguments == null) {
                        ErrorReporter2.report(currentFragment, "Fragment ", " has null arguments");
                        arguments = null;
                    }
                    return arguments;
                }
        }
    }
}
