/*
 * View model behind the connect-a-Facebook-page screen. The constructor wires up three things: a
 * sign-in view model whose success calls back into this presenter, a page scope for the account,
 * and a load pipeline that reruns each time retryTrigger receives Unit. It then fires the first
 * run. Every user callback except onConnectClick first logs an analytics event tagged with the
 * source screen name. It then sends an action on the inherited eventBus, signals the sign-in bus,
 * re-triggers the load, or launches a connect flow.
 */
package app.connect.facebook;

import com.mobile.analytics.AnalyticsTracker;

import app.channels.events.CustomTabAction;
import app.channels.events.NavigationAction;

import app.chat.compose.DispatchFlow;

import app.common.util.AppHelpers;

import app.compose.FunctionObserver;

import app.flow3.SuspendDispatchLambda;

import app.flow8.DefaultScopeProvider;
import app.flow8.EventChannel;
import app.flow8.MutableStateFlow2;
import app.flow8.StateFlowType;

import app.messaging.NoContent;
import app.messaging.OperatorFlow;
import app.messaging.SwitchingSuspendLambda;

import app.pageconnect.PageConnectionHandler;

import app.pagebinding.ConnectFbPageAction;
import app.pagebinding.PageContext;
import app.pagebinding.PageScope;

import app.pagesource.PageContextSource;

import app.references.FunctionReferenceLambda;

import app.signin3.MetaUoAuthDependencies;
import app.signin3.NoOpProvider;
import app.signin3.SignInViewModel;

import app.tasks2.FlowMerge;

import app.ui.lambdas.ActionDispatchLambda;

import app.viewmodel.BaseViewModel;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.g0_2;

import com.bumptech.glide.e_2;

import com.evrilin.R;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookParams;
import com.mobile.analytics.generated.ConnectFbPage;
import com.mobile.analytics.generated.FacebookPageIdParam;
import com.mobile.analytics.generated.SourceParam;

import factory.PageRepository;

import app.flow8.a2_2;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import ui.popup.RoleConverter;

public final class ConnectFacebookPagePresenter
        extends BaseViewModel implements ConnectFacebookCallbacks {

    public final ConnectFacebookParams params;

    public final AnalyticsTracker analytics;

    public final RoleConverter facebookSignIn;

    public final PageRepository pageRepository;

    /**
     * Unit signal channel; each send reruns the pipeline built in the constructor. It is sent from
     * the constructor, onDismiss and onRefresh.
     */
    public final EventChannel retryTrigger;

    public final MutableStateFlow2 uiState;

    public final StateFlowType stateFlow;

    public final SignInViewModel signInHandler;

    public final PageScope pageConnector;

    /**
     * retryTrigger must exist before the pipeline reads it. The first Unit is sent only after the
     * pipeline is launched, so the initial load takes the same path as later retries.
     */
    public ConnectFacebookPagePresenter(ConnectFacebookParams params, PageContextSource contextSource, AnalyticsTracker analytics, RoleConverter facebookSignIn, PageRepository pageRepository, MetaUoAuthDependencies signInDeps) {
        super(null, 7);
        this.params = params;
        this.analytics = analytics;
        this.facebookSignIn = facebookSignIn;
        this.pageRepository = pageRepository;
        this.retryTrigger = e_2.d();
        this.uiState = a2_2.c(NoContent.INSTANCE);
        // Derived from uiState with the argument 500L and held in the view-model scope; its
        // initial value is uiState's value here, NoContent.
        this.stateFlow = a2_2.D(e_2.v(uiState, 500L), ViewModelKt.getViewModelScope(this), DefaultScopeProvider.DEFAULT, uiState.getValue());
        // Name-based reference to this presenter's onFacebookSignInSuccess, a no-argument void
        // method, passed as the sign-in view model's third argument.
        FunctionReferenceLambda successSignInHandler = new FunctionReferenceLambda(0, this, ConnectFacebookPagePresenter.class, "onFacebookSignInSuccess", "onFacebookSignInSuccess()V", 0, 20);
        this.signInHandler = new SignInViewModel(null, null, successSignInHandler, signInDeps.gateway, signInDeps.session, signInDeps.logger);
        // Casts contextSource to PageContext, so any other PageContextSource implementation throws
        // ClassCastException here.
        this.pageConnector = new PageScope(params.getAccountId(), ((PageContext) contextSource).pageKey, ((PageContext) contextSource).source);
        g0_2 signInEvents = signInHandler.eventBus.events();
        ActionDispatchLambda signInEventHandler = new ActionDispatchLambda(this, 2);
        // Each sign-in event is routed back to this presenter through an ActionDispatchLambda
        // bound to it.
        signInEvents.f(new FunctionObserver(signInEventHandler, 23));
        // retryTrigger goes through a suspend step on this presenter, then ConnectionsLoader
        // variant 0, then variant 1. The result is launched in the view-model scope, which cancels
        // it when the view model is cleared.
        FlowMerge flowMerge = a2_2.E(this.retryTrigger, new SuspendDispatchLambda(16, this, null));
        OperatorFlow operatorFlow = new OperatorFlow(flowMerge, new ConnectionsLoader(this, null, 0), 0);
        ConnectionsLoader connectionsLoader = new ConnectionsLoader(this, null, 1);
        DispatchFlow flow = new DispatchFlow(operatorFlow, connectionsLoader, 17);
        a2_2.z(flow, ViewModelKt.getViewModelScope(this));
        this.retryTrigger.send(Unit.INSTANCE);
        final String source = params.getSourceScreenName();
        analytics.track(new ConnectFbPage.OpenedEvent(new SourceParam(source)));
    }

    @Override
    public void connectPage(long pageId, String pageName, String accessToken) {
        String source = params.getSourceScreenName();
        analytics.track(new ConnectFbPage.ConnectPage.ClickedEvent(new SourceParam(source), new FacebookPageIdParam(pageId)));
        PageScope pageScope = pageConnector;
        Flow flowWrapAsFlow = AppHelpers.wrapAsFlow(new SwitchingSuspendLambda(new ConnectFbPageAction(pageScope, pageId, null), null));
        final Flow dispatchedFlow = a2_2.x(flowWrapAsFlow, pageScope.source);
        PageConnectionHandler pageConnectionHandler = new PageConnectionHandler(this, pageId, null);
        final Flow flowFlatMapLatest = AppHelpers.mapFlowLatest(new ConnectFacebookResultSender(this, pageName, accessToken, null), new DispatchFlow(dispatchedFlow, pageConnectionHandler, 17));
        a2_2.z(BaseViewModel.launchSafely(this, flowFlatMapLatest, new FbGuestChatChannelIdCreator(this, null)), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public void createPage() {
        final String source = params.getSourceScreenName();
        analytics.track(new ConnectFbPage.CreatePage.ClickedEvent(new SourceParam(source)));
        // Opens the create-page link, taken from a string resource with no format arguments, in a
        // custom tab.
        eventBus.send(new CustomTabAction(TextViewBinder.formatResource$default(R.string.href_create_fb_page, new Object[0], null, 6)));
    }

    @Override
    public void onLoginError() {
        final String source = params.getSourceScreenName();
        analytics.track(new ConnectFbPage.ContinueWithFacebook.ClickedEvent(new SourceParam(source)));
        signInHandler.eventBus.send(NoOpProvider.instance);
    }

    @Override
    public void showHint(String url) {
        final String source = params.getSourceScreenName();
        analytics.track(new ConnectFbPage.Hint.ClickedEvent(new SourceParam(source)));
        // Unlike createPage, the URL goes in as raw characters rather than a resource.
        eventBus.send(new CustomTabAction(new TextValue.Chars(url, null)));
    }

    @Override
    public void onConnectClick() {
        eventBus.send(NavigationAction.DEFAULT);
    }

    @Override
    public void onDismiss() {
        final String source = params.getSourceScreenName();
        analytics.track(new ConnectFbPage.Retry.ClickedEvent(new SourceParam(source)));
        this.retryTrigger.send(Unit.INSTANCE);
    }

    @Override
    public void onRefresh() {
        final String source = params.getSourceScreenName();
        analytics.track(new ConnectFbPage.Refresh.ClickedEvent(new SourceParam(source)));
        this.retryTrigger.send(Unit.INSTANCE);
    }
}
