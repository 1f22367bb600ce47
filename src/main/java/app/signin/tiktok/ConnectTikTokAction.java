/*
 * Callback on the TikTok connect view model whose kind picks the action. Kind 0 sends Unit on
 * resultChannel and then tracks a continue-with-TikTok click tagged with the screen source. Kind 1
 * sends the same Unit with no tracking. Any other kind dispatches NavigationAction.DEFAULT through
 * the navigator. All three branches cast the interactor to ConnectTikTokViewModel, so any other
 * implementation fails with ClassCastException.
 */
package app.signin.tiktok;

import app.channels.events.NavigationAction;

import app.flow8.EventChannel;

import com.evrilin.analytics.ScreenName;
import com.mobile.analytics.generated.ConnectTiktokWizard;

import viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectTikTokAction implements Function0 {
    public final int kind;
    public final ConnectTikTokInteractor viewModel;

    public ConnectTikTokAction(ConnectTikTokInteractor viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int actionKind = kind;
        ConnectTikTokInteractor target = viewModel;
        // Any kind other than 0 or 1 reaches the navigation branch, so kind 2 and kind 9 behave
        // the same.
        switch (actionKind) {
            case 0:
                {
                    ConnectTikTokViewModel vm = (ConnectTikTokViewModel) target;
                    EventChannel resultChannel = vm.resultChannel;
                    Unit unit = Unit.a;
                    // The send comes before tracking, so the view model's resultChannel pipeline
                    // is fed even if the analytics call throws.
                    resultChannel.send(unit);
                    com.mobile.analytics.AnalyticsTracker analytics = vm.analytics;
                    ScreenName source = vm.params.getSource();
                    // These getClass calls act as null checks: a null tracker or source throws
                    // NullPointerException before the event is built.
                    analytics.getClass();
                    source.getClass();
                    analytics.track(new ConnectTiktokWizard.ContinueWithTiktok.ClickedEvent(com.evrilin.analytics.AnalyticsParamMappersKt.toSourceParamFromScreen(source)));
                    return unit;
                }
            case 1:
                {
                    EventChannel resultChannel = ((ConnectTikTokViewModel) target).resultChannel;
                    Unit unit = Unit.a;
                    resultChannel.send(unit);
                    return unit;
                }
            default:
                {
                    BaseViewModel baseViewModel = (ConnectTikTokViewModel) target;
                    NavigationAction navigation = NavigationAction.DEFAULT;
                    baseViewModel.navigator.dispatch(navigation);
                    return Unit.a;
                }
        }
    }
}
