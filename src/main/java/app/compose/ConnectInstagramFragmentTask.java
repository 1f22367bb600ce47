/*
 * Packs two callbacks for the Instagram connect fragment into one Function2, chosen by kind. Kind
 * 0 handles a fragment result keyed by a String and a Bundle: once the existing-account warning
 * has been shown, it fetches again with the held access token and launches the resulting flow. Any
 * other kind is the composable content: it collects view model state and renders either the
 * unified Meta connect layout or the classic scaffold, depending on the metaUnified flag.
 */
package app.compose;

import app.auth.AccessTokenRequest;

import app.base.BaseViewModel;

import app.callbacks.ComposeState;
import app.callbacks.UiComposer;

import androidx.lifecycle.x0_2;

import com.facebook.AccessToken;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramFragment;

import app.flow8.FlowHelpers;

import app.flows.DataFlow;

import app.common.util.AppHelpers;

import app.signin3.SignInLaunchContinuation;
import app.signin3.SignInResultContinuation;
import app.signin3.SignInViewModel;

import app.state.DbHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.os.Bundle;

public final class ConnectInstagramFragmentTask implements Function2 {
    public final int kind;
    public final ConnectInstagramFragment fragment;

    public ConnectInstagramFragmentTask(ConnectInstagramFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.a;
        ConnectInstagramFragment fragment = this.fragment;
        if (kind == 0) {
            String key = (String) p1;
            Bundle bundle = (Bundle) p2;
            // Both getClass calls are null checks, so a null key or bundle throws
            // NullPointerException here rather than later.
            key.getClass();
            bundle.getClass();

            // A missing key reads as false, so the fetch runs only when the flag was explicitly
            // set to true.
            if (bundle.getBoolean("existing_account_found_warning_shown")) {
                SignInViewModel signInViewModel = fragment.getViewModel().loginHelper;
                AccessToken accessToken = signInViewModel.accessToken;

                // Without a stored token nothing is fetched, and Unit is still returned.
                if (accessToken != null) {
                    // The third request field is passed as null; only the user id and token from
                    // the stored AccessToken are sent.
                    AccessTokenRequest params = new AccessTokenRequest(accessToken.getUserId(), accessToken.getToken(), null);
                    DataFlow flow = signInViewModel.repository.fetch(params);
                    // The fetched flow goes through mapFlowLatest with the launch continuation, is
                    // wrapped by safeLaunch with the result continuation, and is then launched
                    // with x0_2.j applied to signInViewModel.
                    FlowHelpers.launchIn(
                            BaseViewModel.safeLaunch(signInViewModel,
                                    AppHelpers.mapFlowLatest(new SignInLaunchContinuation(1, null, signInViewModel), flow),
                                    new SignInResultContinuation(3, null, signInViewModel)),
                            x0_2.j(signInViewModel));
                }
            }
        } else {
            UiComposer composer = (UiComposer) p1;
            int mask = (Integer) p2;

            // The second argument is false only when the low two bits equal 2: mask 6 gives 6 & 3
            // = 2, so false, while mask 7 gives 3, so true. When shouldExecute returns false, the
            // group is skipped below.
            if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                if (fragment.getViewModel().metaUnified) {
                    // The two branches use different group keys, and each closes its own group
                    // before returning, which keeps startGroup and endGroup paired.
                    composer.startGroup(1756405586);
                    ComposeState errorState = DbHelper.collectAsState(fragment.getViewModel().errorStateFlow, composer);
                    ComposeState otherOptions = DbHelper.collectAsState(fragment.getViewModel().otherOptionsFlow, composer);
                    // The casts assume that errorStateFlow holds ConnectMarker values and
                    // otherOptionsFlow holds Boolean values; a value of another type throws
                    // ClassCastException.
                    FensaLiaScreensKt.ConnectContentContainer(null, (ConnectMarker) errorState.getValue(), (Boolean) otherOptions.getValue(), fragment.getViewModel(), composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(1756944180);
                    ComposeState buttonState = DbHelper.collectAsState(fragment.getViewModel().initialButtonState, composer);
                    FensaLiaScreensKt.ConnectScaffold(null, (FensaLiaButtonState) buttonState.getValue(), fragment.getViewModel(), composer, 0);
                    composer.endGroup(false);
                }
            } else {
                composer.skipCurrentGroup();
            }
        }
        return unit;
    }
}
