/*
 * Turns one of the connect screen's user actions into a Function0 by storing the target and an
 * action kind; invoke() runs the chosen handler on the view model and always returns Unit. Kind 0
 * is handled inline: it records a continue-with-Facebook click tagged with the source screen, then
 * sends a no-op action on the sign-in helper's action channel. Kinds 1 and 2 forward to
 * onContinueWithIg and updateButtonState.
 */
package app.compose;

import app.base.BaseViewModel;

import app.signin3.NoOpProvider;

import com.mobile.analytics.AnalyticsTracker;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.mobile.analytics.generated.FensaLiaWizard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every branch casts target to FensaLiaViewModel, so only that class may be passed. Kind 3 and
 * any unknown kind close the screen.
 */
public final class FensaLiaAction implements Function0 {
    public final int kind;
    public final ConnectStateMarker target;

    public FensaLiaAction(ConnectStateMarker target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                FensaLiaViewModel viewModel = (FensaLiaViewModel) this.target;
                AnalyticsTracker tracker = viewModel.analytics;
                ScreenName source = viewModel.params.getSource();
                // These are null checks: a missing tracker or source throws NullPointerException
                // before any event is built.
                tracker.getClass();
                source.getClass();
                // The source screen from params is mapped to an analytics parameter, so the click
                // event records which screen the wizard came from.
                FensaLiaWizard.ContinueWithFb.ClickedEvent event = new FensaLiaWizard.ContinueWithFb.ClickedEvent(AnalyticsParamMappersKt.toSourceParamFromScreen(source));
                tracker.track(event);

                BaseViewModel base = viewModel.loginHelper;
                // loginHelper is read here as a BaseViewModel, so the send goes through that base
                // class's actionChannel.
                base.actionChannel.send(NoOpProvider.instance);
                break;
            case 1:
                ((FensaLiaViewModel) this.target).onContinueWithIg();
                break;
            case 2:
                ((FensaLiaViewModel) this.target).updateButtonState();
                break;
            default:
                ((FensaLiaViewModel) this.target).onClose();
                break;
        }
        return Unit.INSTANCE;
    }
}
