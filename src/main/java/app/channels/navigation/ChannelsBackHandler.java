/*
 * Two Function0 callbacks for ConnectedChannelsFragment, selected by the int given at
 * construction. Variant 0 handles the back button: it tracks a BackButton click with the
 * ACCOUNT_CHANNELS source, then calls the view model's onBackClicked, and returns Boolean.FALSE.
 * Any other variant returns the fragment's ViewModelStore, so the same class can also supply a
 * store when a view model is looked up.
 */
package app.channels.navigation;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment;
import com.mobile.analytics.generated.ConnectChannel;

import com.mobile.analytics.AnalyticsTracker;

import authorization.AuthorizationTab;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ChannelsBackHandler implements Function0 {
    public final int variant;
    public final ConnectedChannelsFragment fragment;

    public ChannelsBackHandler(ConnectedChannelsFragment connectedChannelsFragment, int i) {
        this.variant = i;
        this.fragment = connectedChannelsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                KProperty[] kPropertyArr = ConnectedChannelsFragment.delegatedProperties;
                ConnectedChannelsViewModel viewModel = this.fragment.getViewModel();
                AnalyticsTracker analyticsTracker = viewModel.analytics;
                analyticsTracker.getClass();
                analyticsTracker.track(new ConnectChannel.BackButton.ClickedEvent(AnalyticsParamMappersKt.toSourceParamFromAuthTab(AuthorizationTab.ACCOUNT_CHANNELS)));
                viewModel.onBackClicked();
                // The result is a fixed FALSE, whatever onBackClicked does.
                return Boolean.FALSE;
            default:
                return this.fragment.getViewModelStore();
        }
    }
}
