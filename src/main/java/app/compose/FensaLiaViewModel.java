/*
 * Holds the state of the Instagram connect screen. The constructor null-checks its collaborators,
 * creates state flows for the button, the other-options sheet and the error marker, and builds a
 * SignInViewModel whose success callback is onFacebookSignInSuccess. It then launches flows for
 * sign-in requests, unified-flow results and store state. Click handlers record analytics, write
 * those state flows, send navigation or custom-tab actions on actionChannel, or send a flow type
 * on facebookSignInFlow for the ConnectFlowHandler flow. The metaUnified flag, read once, decides
 * which events are tracked and which state a successful sign-in updates.
 */
package app.compose;

import app.base.BaseViewModel;

import app.callbacks.DispatchFunction;

import androidx.lifecycle.x0_2;

import app.channels.events.CustomTabAction;
import app.channels.events.NavigationAction;

import app.flow8.EventChannel;
import app.flow8.FlowHelpers;
import app.flow8.MutableStateFlow2;
import app.flow8.StateFlowType;

import app.chat.compose.DispatchFlow;

import app.flows.DataFlow;

import app.inbox.SessionPrefs;
import app.inbox.SessionStore;

import com.evrilin.flags.v2.FeatureToggles;

import factory.PageRepository;

import app.signin3.MetaUoAuthDependencies;
import app.signin3.SignInViewModel;

import com.mobile.analytics.AnalyticsTracker;

import com.evrilin.R;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramParams;
import com.mobile.analytics.generated.FensaLiaMetaOtherOptions;
import com.mobile.analytics.generated.FensaLiaMetaUo;
import com.mobile.analytics.generated.FensaLiaWizard;
import com.mobile.analytics.generated.IsErrorParam;

import instagram.bo.ConnectInstagramRepository;
import instagram.bo.ConnectMetaFlowType;

public final class FensaLiaViewModel extends BaseViewModel implements ConnectStateMarker, FensaLiaListener {

    public final AnalyticsTracker analytics;
    public final SessionStore repository;
    public final PageRepository tokenStore;
    public final ConnectInstagramRepository router;
    public final ConnectInstagramParams params;
    public final SignInViewModel loginHelper;
    /**
     * buttonState and initialButtonState are the same flow object; the fragment collects
     * initialButtonState while this class writes buttonState.
     */
    public final MutableStateFlow2 buttonState;
    /**
     * Wraps otherOptionsVisible for the fragment, which casts its values to Boolean; every write
     * in this class goes through otherOptionsVisible.
     */
    public final StateFlowType otherOptionsFlow;
    public final MutableStateFlow2 otherOptionsVisible;
    public final MutableStateFlow2 initialButtonState;
    public final EventChannel facebookSignInFlow;
    public final EventChannel unifiedFlow;
    /**
     * errorState and errorStateFlow also share one flow, which starts at ToolbarIconType.none;
     * onSeeOtherOptionsClick checks it for a FensaLiaError.
     */
    public final MutableStateFlow2 errorState;
    public final MutableStateFlow2 errorStateFlow;
    /**
     * Read once from the feature toggle in the constructor, so a later change to the toggle does
     * not affect an existing instance.
     */
    public final boolean metaUnified;
    /**
     * The last flow type sent on facebookSignInFlow; it stays null until the first send.
     */
    public ConnectMetaFlowType selectedFlow;

    public FensaLiaViewModel(
            ConnectInstagramParams params,
            SessionStore repository,
            ConnectInstagramRepository router,
            AnalyticsTracker analytics,
            PageRepository tokenStore,
            FeatureToggles featureToggles,
            FensaLiaStore store,
            MetaUoAuthDependencies dependencies) {
        super(null, 7);

        // Each getClass call is a null check, so a missing dependency fails here with
        // NullPointerException before any state is built.
        repository.getClass();
        router.getClass();
        analytics.getClass();
        tokenStore.getClass();
        featureToggles.getClass();
        store.getClass();
        dependencies.getClass();

        this.params = params;
        this.repository = repository;
        this.router = router;
        this.analytics = analytics;
        this.tokenStore = tokenStore;

        // The button starts as pending and moves to empty or filled once updateButtonState runs
        // near the end of the constructor.
        this.buttonState = FlowHelpers.createStateFlow(FensaLiaButtonState.pending);
        this.initialButtonState = buttonState;

        this.otherOptionsVisible = FlowHelpers.createStateFlow(Boolean.FALSE);
        this.otherOptionsFlow = new StateFlowType(otherOptionsVisible);

        MutableStateFlow2 errorFlow = FlowHelpers.createStateFlow(ToolbarIconType.none);
        this.errorState = errorFlow;
        this.errorStateFlow = errorFlow;

        // The toggle value is cast and unboxed, so a null value throws NullPointerException and a
        // non-Boolean value throws ClassCastException.
        boolean metaFlag = ((Boolean) featureToggles.getMetaUnifiedOnboardingEnabled2().value).booleanValue();
        this.metaUnified = metaFlag;

        // The sign-in helper receives a function reference to onFacebookSignInSuccess by name and
        // JVM signature, so renaming that method means updating both strings.
        this.loginHelper = new SignInViewModel(
                params.getAuthState(),
                params.getAuthSource(),
                new FunctionReferenceAction(
                        0, this, FensaLiaViewModel.class,
                        "onFacebookSignInSuccess", "onFacebookSignInSuccess()V", 0, 6),
                dependencies.gateway,
                dependencies.session,
                dependencies.logger);

        // Both channels must exist before the flows below are built over them and before the
        // constructor's final send.
        this.facebookSignInFlow = com.bumptech.glide.e_2.d();
        this.unifiedFlow = com.bumptech.glide.e_2.d();

        // Events from the sign-in helper's action channel are observed through a DispatchFunction
        // built with this view model and kind 3.
        this.loginHelper.actionChannel.getEvents().f(
                new FunctionObserver(new DispatchFunction(this, 3), 0));

        // Each flow type sent on facebookSignInFlow goes through ConnectFlowHandler, and the flow
        // is launched with x0_2.j applied to this view model.
        FlowHelpers.launchIn(
                FlowHelpers.mapLatestFlow(
                        new ConnectFlowHandler(this, null), facebookSignInFlow),
                x0_2.j(this));

        DataFlow unifiedResult = FlowHelpers.mapLatestFlow(
                new ConnectResultHandler(this, null, 1), unifiedFlow);
        ConnectResultHandler successHandler = new ConnectResultHandler(this, null, 2);
        FlowHelpers.launchIn(
                new DispatchFlow(unifiedResult, successHandler, 17),
                x0_2.j(this));

        // Store state passes through two DispatchFlow stages, first DispatchingSuspendLambda bound
        // to the store and then OAuthCallbackLambda bound to this view model; only the outer flow
        // is launched.
        EventChannel storeState = store.state;
        DispatchFlow wrappedState = new DispatchFlow(
                storeState,
                new DispatchingSuspendLambda(0, store, null),
                17);

        DispatchFlow callbackFlow = new DispatchFlow(
                wrappedState,
                new OAuthCallbackLambda(this, null),
                17);
        FlowHelpers.launchIn(callbackFlow, x0_2.j(this));

        ConnectInstagramParams p = params;
        ScreenName screen = p.getSource();
        screen.getClass();
        // Every open is tracked with its source screen; the unified viewed event is added only
        // when metaFlag is on.
        analytics.track(
                new FensaLiaWizard.OpenedEvent(AnalyticsParamMappersKt.toSourceParamFromScreen(screen)));
        if (metaFlag) {
            analytics.track(new FensaLiaMetaUo.ViewedEvent());
        }

        // This runs after all the flows are launched, so the button leaves pending before the
        // constructor returns. The unified flow starts on open only when both the flag and
        // params.getOpenMetaUnifiedOnStart() are true.
        updateButtonState();
        if (metaFlag && params.getOpenMetaUnifiedOnStart()) {
            this.selectedFlow = ConnectMetaFlowType.FensaLiaUnified;
            facebookSignInFlow.send(this.selectedFlow);
        }
    }

    public final void onMetaErrorHelpClick() {
        CustomTabAction action = new CustomTabAction(
                TextViewBinder.formatResource(
                        R.string.href_connect_ig_meta_error_help, new Object[0], null, 6));
        actionChannel.send(action);
    }

    /**
     * Writes false to otherOptionsVisible and then runs the same path as a continue-with-Instagram
     * click.
     */
    public final void onShow() {
        Boolean falseBool = Boolean.FALSE;
        otherOptionsVisible.compareAndSet(null, falseBool);
        onContinueWithIg();
    }

    public final void onClose() {
        NavigationAction nav = NavigationAction.DEFAULT;
        actionChannel.send(nav);
    }

    public final void onDismissOtherOptions() {
        Boolean falseBool = Boolean.FALSE;
        otherOptionsVisible.compareAndSet(null, falseBool);
    }

    public final void updateButtonState() {
        // repository is declared as a SessionStore but must be a SessionPrefs here, or the cast
        // throws ClassCastException.
        String token = ((SessionPrefs) repository).getToken();
        // A null or zero-length token selects empty and anything else selects filled; for example,
        // a token of length 5 gives filled.
        boolean isEmpty = (token == null || token.length() == 0);
        FensaLiaButtonState target = isEmpty ? FensaLiaButtonState.empty : FensaLiaButtonState.filled;
        buttonState.compareAndSet(null, target);
    }

    public final void onContinueWithIg() {
        ScreenName screen = params.getSource();
        screen.getClass();
        analytics.track(
                new FensaLiaWizard.ContinueWithIg.ClickedEvent(
                        AnalyticsParamMappersKt.toSourceParamFromScreen(screen)));

        // selectedFlow is assigned before the send, so it already holds the value the channel
        // receives.
        selectedFlow = ConnectMetaFlowType.Connect;
        facebookSignInFlow.send(selectedFlow);
    }

    /**
     * Called by the sign-in helper through the function reference built in the constructor. In
     * unified mode it resets the error marker to none; otherwise it marks the button filled.
     */
    public final void onFacebookSignInSuccess() {
        if (metaUnified) {
            errorState.compareAndSet(null, ToolbarIconType.none);
        } else {
            buttonState.compareAndSet(null, FensaLiaButtonState.filled);
        }
    }

    public final void onSeeOtherOptionsClick() {
        // The tracked IsErrorParam is true only when the current error state is a FensaLiaError.
        boolean hasError = errorState.getValue() instanceof FensaLiaError;
        analytics.track(
                new FensaLiaMetaUo.SeeOtherOptionsTappedEvent(new IsErrorParam(hasError)));
        analytics.track(new FensaLiaMetaOtherOptions.ViewedEvent());

        Boolean trueBool = Boolean.TRUE;
        otherOptionsVisible.compareAndSet(null, trueBool);
    }

    public final void onContinueUnifiedClick() {
        analytics.track(new FensaLiaMetaUo.ContinueTappedEvent());
        selectedFlow = ConnectMetaFlowType.FensaLiaUnified;
        facebookSignInFlow.send(selectedFlow);
    }

    /**
     * Records the Meta guide tap and sends a custom-tab action for the connect-instagram guide
     * link.
     */
    public final void onHide() {
        analytics.track(new FensaLiaMetaOtherOptions.MetaGuide.TappedEvent());
        CustomTabAction action = new CustomTabAction(
                TextViewBinder.formatResource(
                        R.string.href_connect_instagram_guide, new Object[0], null, 6));
        actionChannel.send(action);
    }
}
