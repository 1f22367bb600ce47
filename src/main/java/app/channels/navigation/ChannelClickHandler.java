/*
 * Handles taps on items of the connected-channels list, with two behaviours chosen by the int
 * given at construction. Variant 0 reacts to a tap on a channel: it logs an analytics event and
 * then either starts a connect flow through the view model's launchConnect with a
 * ButtonItemComponent, or sends a navigation event to a how-to screen for SMS, email, WhatsApp or
 * Telegram. Any other variant shares the item's link through a ShareTextAction. Both variants
 * fetch the view model from the fragment on every call, so the fragment must already be able to
 * supply it.
 */
package app.channels.navigation;

import app.chat.status.ConnectChannel2;
import app.chat.status.ConnectChannelMapper;
import app.chat.status.EmailStatus;
import app.chat.status.FacebookStatus;
import app.chat.status.InstagramStatus;
import app.chat.status.SmsStatus;
import app.chat.status.TelegramStatus;
import app.chat.status.TikTokStatus;
import app.chat.status.WhatsAppStatus;
import app.channels.events.ShareTextAction;
import app.image2.ConnectChannelItem;
import app.installcheck.InstalledAppsChecker;
import app.livedata.EventSendersKt;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.evrilin.design.value.TextValue;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsFragment;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectTelegramParams;
import com.evrilin.ui.signin.connect.base.presentation.HowToConnectWhatsAppParams;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.ChannelParam;
import com.mobile.analytics.generated.ConnectChannel;
import com.mobile.analytics.generated.Settings;

import app.errors.ErrorReporter2;

import app.connect.ConnectChannelType;

import com.mobile.analytics.AnalyticsTracker;

import app.authorization.AuthorizationLogger;
import authorization.AuthorizationTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ChannelClickHandler implements Function1 {
    /**
     * 0 selects the connect-on-tap behaviour; every other value selects sharing.
     */
    public final int variant;
    public final ConnectedChannelsFragment fragment;

    public ChannelClickHandler(ConnectedChannelsFragment connectedChannelsFragment, int i) {
        this.variant = i;
        this.fragment = connectedChannelsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // Returning the shared Unit lets the Kotlin caller treat the handler as a
        // (ConnectChannelItem) -> Unit; the value is replaced with null only on the
        // unknown-channel path.
        Unit unit = Unit.INSTANCE;
        ConnectedChannelsFragment connectedChannelsFragment = this.fragment;
        switch (i) {
            case 0:
                ConnectChannelItem connectChannelItem = (ConnectChannelItem) obj;
                KProperty[] kPropertyArr = ConnectedChannelsFragment.delegatedProperties;
                // getClass() works as a null check here: a null item throws NullPointerException
                // before any state is read.
                connectChannelItem.getClass();
                ConnectedChannelsViewModel viewModel = connectedChannelsFragment.getViewModel();
                // The channel may be null; then no instanceof test below matches and the method
                // returns Unit without tracking or navigating.
                ConnectChannel2 status = connectChannelItem.channel;
                ConnectChannel2 channel = status != null ? status : null;
                InstalledAppsChecker installedAppsChecker = viewModel.installedApps;
                AnalyticsTracker analyticsTracker = viewModel.analytics;
                ConnectedChannelsParams connectedChannelsParams = viewModel.params;
                boolean z = channel instanceof FacebookStatus;
                // The Facebook origin and the ACCOUNT_CHANNELS tab are shared by the Facebook and
                // Instagram logging calls below, so both report the same origin and tab.
                ConnectChannelType origin = ConnectChannelType.FACEBOOK;
                AuthorizationTab acquisitionTab = AuthorizationTab.ACCOUNT_CHANNELS;
                if (z) {
                    Page.Id pageId = connectedChannelsParams.getPageId();
                    AuthorizationLogger.logConnectStart(analyticsTracker, pageId, origin, acquisitionTab, installedAppsChecker);
                    // Facebook, Instagram and TikTok do not navigate directly; each passes a
                    // ButtonItemComponent whose variant (0, 1, 2) matches the channel, and its
                    // deeplink is emitted only when launchConnect invokes it.
                    viewModel.launchConnect(new ButtonItemComponent(viewModel, 0));
                } else if (channel instanceof InstagramStatus) {
                    Page.Id pageId2 = connectedChannelsParams.getPageId();
                    AuthorizationLogger.logConnectStartAlternate(analyticsTracker, pageId2, origin, acquisitionTab, installedAppsChecker);
                    viewModel.launchConnect(new ButtonItemComponent(viewModel, 1));
                } else if (channel instanceof TikTokStatus) {
                    Page.Id pageId3 = connectedChannelsParams.getPageId();
                    analyticsTracker.getClass();
                    installedAppsChecker.getClass();
                    // Each click event falls back to AccountIdParam(0L) when the page id is null,
                    // so a missing id is tracked as 0 instead of failing. TikTok also reports
                    // whether four apps are installed, queried from InstalledAppsChecker at click
                    // time.
                    analyticsTracker.track(new ConnectChannel.ConnectTiktok.ClickedEvent(pageId3 != null ? AnalyticsParamMappersKt.toAccountIdParam(pageId3) : new AccountIdParam(0L), new ChannelParam("FACEBOOK"), AnalyticsParamMappersKt.toSourceParamFromAuthTab(acquisitionTab), AnalyticsParamMappersKt.toHasInstagramAppParam(installedAppsChecker.isInstagramInstalled()), AnalyticsParamMappersKt.toHasFacebookAppParam(installedAppsChecker.isFacebookInstalled()), AnalyticsParamMappersKt.toHasFbMessengerAppParam(installedAppsChecker.isMessengerInstalled()), AnalyticsParamMappersKt.toHasWhatsappAppParam(installedAppsChecker.isWhatsAppInstalled())));
                    viewModel.launchConnect(new ButtonItemComponent(viewModel, 2));
                } else if (channel instanceof SmsStatus) {
                    Page.Id pageId4 = connectedChannelsParams.getPageId();
                    analyticsTracker.getClass();
                    analyticsTracker.track(new ConnectChannel.ConnectSms.ClickedEvent(pageId4 != null ? AnalyticsParamMappersKt.toAccountIdParam(pageId4) : new AccountIdParam(0L), new ChannelParam("FACEBOOK"), AnalyticsParamMappersKt.toSourceParamFromAuthTab(acquisitionTab)));
                    Page.Id pageId5 = connectedChannelsParams.getPageId();
                    // Unlike the tracking call above, navigation needs a real page id: getClass()
                    // throws NullPointerException on null, after the click event has already been
                    // tracked.
                    pageId5.getClass();
                    // The event wraps a NavDirections object whose getArguments stores this id
                    // under the key "pageId".
                    EventSendersKt.sendEvent(viewModel, new NavigateToHowToConnectSms(pageId5));
                } else if (channel instanceof EmailStatus) {
                    Page.Id pageId6 = connectedChannelsParams.getPageId();
                    analyticsTracker.getClass();
                    analyticsTracker.track(new ConnectChannel.ConnectEmail.ClickedEvent(pageId6 != null ? AnalyticsParamMappersKt.toAccountIdParam(pageId6) : new AccountIdParam(0L), new ChannelParam("FACEBOOK"), AnalyticsParamMappersKt.toSourceParamFromAuthTab(acquisitionTab)));
                    Page.Id pageId7 = connectedChannelsParams.getPageId();
                    // Same order as for SMS: the click is tracked first, then a null page id fails
                    // before the email how-to event is sent.
                    pageId7.getClass();
                    EventSendersKt.sendEvent(viewModel, new NavigateToHowToConnectEmail(pageId7));
                } else if (channel instanceof WhatsAppStatus) {
                    Page.Id pageId8 = connectedChannelsParams.getPageId();
                    analyticsTracker.getClass();
                    analyticsTracker.track(new ConnectChannel.ConnectWa.ClickedEvent(pageId8 != null ? AnalyticsParamMappersKt.toAccountIdParam(pageId8) : new AccountIdParam(0L), new ChannelParam("FACEBOOK"), AnalyticsParamMappersKt.toSourceParamFromAuthTab(AuthorizationTab.ACCOUNT_CHANNELS)));
                    // WhatsApp and Telegram pass the page id inside a params object, with no null
                    // check here, together with the AccountChannels screen.
                    HowToConnectWhatsAppParams howToConnectWhatsAppParams = new HowToConnectWhatsAppParams(connectedChannelsParams.getPageId(), ScreenName.AccountChannels.INSTANCE);
                    EventSendersKt.sendEvent(viewModel, new NavigateToHowToConnectWhatsApp(howToConnectWhatsAppParams));
                } else if (channel instanceof TelegramStatus) {
                    Page.Id pageId9 = connectedChannelsParams.getPageId();
                    analyticsTracker.getClass();
                    analyticsTracker.track(new ConnectChannel.ConnectTg.ClickedEvent(pageId9 != null ? AnalyticsParamMappersKt.toAccountIdParam(pageId9) : new AccountIdParam(0L), new ChannelParam("FACEBOOK"), AnalyticsParamMappersKt.toSourceParamFromAuthTab(AuthorizationTab.ACCOUNT_CHANNELS)));
                    HowToConnectTelegramParams howToConnectTelegramParams = new HowToConnectTelegramParams(connectedChannelsParams.getPageId(), ScreenName.AccountChannels.INSTANCE);
                    EventSendersKt.sendEvent(viewModel, new NavigateToHowToConnectTelegram(howToConnectTelegramParams));
                } else if (channel != null) {
                    // A non-null channel of a type that none of the branches above covers is
                    // reported through ErrorReporter2, and the method returns null instead of
                    // Unit.
                    ErrorReporter2.noWhenBranchMatched();
                    unit = null;
                }
                return unit;
            default:
                ConnectChannelItem it = (ConnectChannelItem) obj;
                KProperty[] kPropertyArr2 = ConnectedChannelsFragment.delegatedProperties;
                it.getClass();
                ConnectedChannelsViewModel viewModel2 = connectedChannelsFragment.getViewModel();
                ConnectChannel2 status2 = it.channel;
                ConnectChannel2 channel2 = status2 != null ? status2 : null;
                String str = it.shareLink;
                // Sharing needs both a channel and a share link; if either one is missing, the tap
                // does nothing and Unit is returned.
                if (channel2 != null && str != null) {
                    AnalyticsTracker analyticsTracker2 = viewModel2.analytics;
                    Page.Id pageId10 = viewModel2.params.getPageId();
                    ChannelId channelId = ConnectChannelMapper.toChannelId(channel2);
                    analyticsTracker2.getClass();
                    // These getClass() calls make a null page id or a null mapped channel id fail
                    // with NullPointerException before anything is tracked.
                    pageId10.getClass();
                    channelId.getClass();
                    analyticsTracker2.track(new Settings.Channels.ShareLink.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId10), AnalyticsParamMappersKt.toChannelParam(channelId)));
                    // The same link fills both text values of the share action; for example, a
                    // link "x" yields ShareTextAction(Chars("x"), Chars("x")).
                    ShareTextAction shareTextAction = new ShareTextAction(new TextValue.Chars(str, null), new TextValue.Chars(str, null));
                    viewModel2.uiActions.emit(shareTextAction);
                }
                return unit;
        }
    }
}
