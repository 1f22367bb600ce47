/*
 * View model for the settings screen. It exposes a StateFlow of account information and turns each
 * SettingsActions call into an action sent through sendAction, in some cases with an analytics
 * event first. The constructor gets an account repository, seeds a fallback Profile2 from cached
 * preferences and combines three repository streams into one. That stream runs on the repository's
 * dispatcher and is then shared through stateIn. Every navigation method except openPaywall builds
 * its destination parameters from the page id in SettingsParams. openProfile, openAppInfo and
 * openFeedback each send a fixed singleton action.
 */
package app.settings;

import androidx.lifecycle.x0_2;

import com.mobile.analytics.AnalyticsTracker;
import app.base.BaseViewModel;
import app.channels.events.AppInfoAction;
import app.channels.events.CustomTabAction;
import app.channels.events.FeedbackAction;
import app.channels.events.NavigationAction;
import app.channels.events.ProfileAction;
import app.channels.events.RootNavigationAction;
import app.conversation.tabs.DispatchingCallable;
import app.core2.PreferenceStore;
import app.fennoza.DelegatingFlow;
import app.flow2.FlowEmitLambda;
import app.flow8.ChannelFlow;
import app.flow8.FlowKt;
import app.flow8.StartedWhileSubscribed;
import app.flow8.StateFlowType;
import app.inbox.SessionPrefs;
import app.lambdas.SuspendAction;
import app.messaging.OperatorFlow;
import app.navigation.Destination;
import app.navigation.Destinations;
import app.prefs.PreferenceProperty;
import app.profile.AccountInfoSource;
import app.profile.AccountSettingsUseCase;
import app.profile.Profile2;
import app.ui.screens.MappedFlow;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.evrilin.design.value.TextValue;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.globalaction.pro.paywall.PaywallParams;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams;
import com.evrilin.ui.settings.base2.presentation.SettingsParams;
import com.evrilin.ui.settings.livechat.presentation.LiveChatSettingsParams;
import com.evrilin.ui.settings.notification.presentation.NotificationSettingsParams;
import com.evrilin.ui.settings.purchases.presentation.SubscriptionsSettingsParams;
import com.mobile.analytics.generated.Settings;
import com.mobile.analytics.generated.TypeParam;

import feature.pageaccount.AccountInfoLambda;
import feature.pageaccount.AccountInfoRepository;

import kotlinx.coroutines.flow.Flow;

public final class SettingsViewModel extends BaseViewModel implements SettingsActions {
    public final SettingsParams params;
    public final AccountSettingsUseCase interactor;
    public final AnalyticsTracker analytics;
    public final StateFlowType state;

    public SettingsViewModel(SettingsParams params, AccountSettingsUseCase interactor, AnalyticsTracker analytics) {
        super(null, 7);
        this.params = params;
        this.interactor = interactor;
        this.analytics = analytics;
        DispatchingCallable repositoryFactory = new DispatchingCallable(this, 9);
        // The factory callable gives the value through PreferenceProperty, and it is then cast to
        // AccountInfoSource and AccountInfoRepository. A different runtime type would throw
        // ClassCastException here, during construction.
        AccountInfoRepository repository = (AccountInfoRepository) (AccountInfoSource) new PreferenceProperty(repositoryFactory).getValue();
        SessionPrefs session = (SessionPrefs) repository.session;
        PreferenceStore prefs = session.prefs;
        // Cached profile fields seed the state before the account flows emit
        String name = prefs.getString("my_name");
        // A missing key becomes an empty string, so Profile2 never receives null. For example, a
        // store without "my_email" gives an email of "".
        String myName = name == null ? "" : name;
        String avatarUrl = prefs.getString("my_avatar_url");
        String myAvatarUrl = avatarUrl == null ? "" : avatarUrl;
        String email = prefs.getString("my_email");
        String myEmail = email != null ? email : "";
        Profile2 profile = new Profile2(myName, myAvatarUrl, myEmail);
        FlowEmitLambda emitLambda = new FlowEmitLambda(6, repository, null);
        OperatorFlow accountFlow = new OperatorFlow(emitLambda);
        // The three sources are the page stream observed for repository.id, the account flow built
        // just above and the settings flow. AccountInfoLambda receives the repository and the
        // fallback profile to build each combined value.
        ChannelFlow combined = FlowKt.combine(repository.pages.observe(repository.id), accountFlow, repository.settings.flow,
                new AccountInfoLambda(repository, profile, null));
        SuspendAction startAction = new SuspendAction(2, null, 10);
        // flowOn moves the upstream work, including the wrapped start action and the combine, onto
        // repository.dispatcher rather than the collector's thread.
        Flow flow = FlowKt.flowOn(new DelegatingFlow(startAction, combined), repository.dispatcher);
        // The mapped flow is shared under a started policy given 5000 ms and Long.MAX_VALUE. The
        // initial value is null, so a collector reading state before the first emission sees null,
        // and SettingsContent casts that value straight to SettingsViewState.
        state = FlowKt.stateIn(new MappedFlow(flow, 2), x0_2.j(this), new StartedWhileSubscribed(5000L, Long.MAX_VALUE), null);
    }

    @Override
    public final void openConnectedChannels() {
        Page.Id pageId = params.getPageId();
        // The Page.Id always comes from the SettingsParams the view model was built with, so every
        // navigation targets the page this screen was opened for.
        ConnectedChannelsParams channelsParams = new ConnectedChannelsParams(pageId, null, 2, null);
        Destination destination = Destinations.CONNECTED_CHANNELS;
        NavigationAction action = new NavigationAction(destination, channelsParams, 4);
        sendAction(action);
    }

    @Override
    public final void openCommunity(String url) {
        Page.Id pageId = params.getPageId();
        // The click is tracked before the action is sent. The event is labelled "community"
        // whatever url is passed, and the url is wrapped in TextValue.Chars for a custom tab.
        analytics.track(new Settings.UsefulResource.ClickedEvent(AnalyticsParamMappersKt.pageParam(pageId), new TypeParam("community")));
        CustomTabAction action = new CustomTabAction(new TextValue.Chars(url, null));
        sendAction(action);
    }

    @Override
    public final void openSubscriptions() {
        Page.Id pageId = params.getPageId();
        SubscriptionsSettingsParams subscriptionsParams = new SubscriptionsSettingsParams(pageId);
        Destination destination = Destinations.SUBSCRIPTIONS_SETTINGS;
        NavigationAction action = new NavigationAction(destination, subscriptionsParams, 4);
        sendAction(action);
    }

    @Override
    public final void signOut() {
        // Sign-out only tracks the click and sends a root navigation to the SelectPage screen.
        // Nothing here clears the cached profile preferences.
        analytics.track(new Settings.SignOut.ClickedEvent());
        RootNavigationAction action = new RootNavigationAction(ScreenName.SelectPage.INSTANCE);
        sendAction(action);
    }

    @Override
    public final void openProfile() {
        // Profile, app info and feedback send shared singleton actions with no analytics event and
        // no page id.
        sendAction(ProfileAction.INSTANCE);
    }

    @Override
    public final void openLiveChatSettings() {
        Page.Id pageId = params.getPageId();
        LiveChatSettingsParams liveChatParams = new LiveChatSettingsParams(pageId);
        Destination destination = Destinations.LIVE_CHAT_SETTINGS;
        NavigationAction action = new NavigationAction(destination, liveChatParams, 4);
        sendAction(action);
    }

    @Override
    public final void openAppInfo() {
        AppInfoAction action = AppInfoAction.INSTANCE;
        sendAction(action);
    }

    @Override
    public final void openFeedback() {
        sendAction(FeedbackAction.INSTANCE);
    }

    @Override
    public final void openNotificationSettings() {
        Page.Id pageId = params.getPageId();
        NotificationSettingsParams notificationParams = new NotificationSettingsParams(pageId);
        Destination destination = Destinations.NOTIFICATION_SETTINGS;
        NavigationAction action = new NavigationAction(destination, notificationParams, 4);
        sendAction(action);
    }

    @Override
    public final void openHelpCenter(String url) {
        Page.Id pageId = params.getPageId();
        // Works like openCommunity, except the tracked type is "help_center".
        analytics.track(new Settings.UsefulResource.ClickedEvent(AnalyticsParamMappersKt.pageParam(pageId),
                new TypeParam("help_center")));
        CustomTabAction action = new CustomTabAction(new TextValue.Chars(url, null));
        sendAction(action);
    }

    @Override
    public final void openPaywall() {
        // The paywall is the one navigation built without the page id; it is given only
        // PaywallParams(false).
        PaywallParams paywallParams = new PaywallParams(false);
        Destination destination = Destinations.PAYWALL;
        NavigationAction action = new NavigationAction(destination, paywallParams, 4);
        sendAction(action);
    }
}
