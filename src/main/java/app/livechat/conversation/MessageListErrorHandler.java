/*
 * Callback bound to the message-list fragment that turns send failures and link events into
 * view-model actions. Kind 0 maps a SendError to analytics, a deeplink, a help page or a pricing
 * prompt. Kind 1 opens a given string as a custom tab, and any other kind stores a string in the
 * view model's startFlow. Every branch returns Unit and works through the fragment's current view
 * model.
 */
package app.livechat.conversation;

import com.mobile.analytics.AnalyticsTracker;
import app.channels.events.CustomTabAction;
import app.channels.events.DeeplinkAction;
import app.channels.events.PricingAction;
import app.channels.systemfield.DeeplinkStrings;
import app.channels.systemfield.StringResource;
import app.livedata.EventSink;
import app.flow8.MutableStateFlow2;
import com.evrilin.R;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.marketing.BlockReason$LiveChat$SendMessageSms;
import com.evrilin.analytics.marketing.BlockReason$LiveChat$SendMessageWhatsapp;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment;
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListViewModel;
import com.evrilin.ui.livechat.template.presentation.SelectTemplateFragmentParams;
import com.evrilin.ui.page.channels.presentation.ConnectedChannelsParams;
import com.mobile.analytics.generated.DialogInputBar;

import composer.SendError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import marketing.MarketingBlockTracker;
import viewmodel.BaseViewModel;

public final class MessageListErrorHandler implements Function1 {
    public final int kind;
    public final MessageListFragment fragment;

    public MessageListErrorHandler(MessageListFragment messageListFragment, int i) {
        this.kind = i;
        this.fragment = messageListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MessageListFragment messageListFragment = this.fragment;
        switch (i) {
            case 0:
                SendError sendError = (SendError) obj;
                MessageListViewModel viewModel = messageListFragment.getViewModel();
                SendError sendError2 = SendError.WA_TIMED_OUT;
                // The sender, page ID and event sink are read once from the view model and shared
                // by the branches below.
                MarketingAnalytics marketingAnalytics = viewModel.messageSender;
                Page.Id id = viewModel.pageId;
                EventSink eventSink = viewModel.eventSink;
                // The chain compares enum constants by identity, so a null or any SendError not
                // listed here does nothing.
                if (sendError == sendError2) {
                    AnalyticsTracker analyticsTracker = viewModel.analytics;
                    ChannelId channelId = viewModel.channelId;
                    // The template-clicked analytics event is tracked first, carrying page and
                    // channel parameters. Then the whatsappTemplatesList deeplink is posted with
                    // the page ID and the conversation's user ID.
                    DialogInputBar.Template.ClickedEvent clickedEvent = new DialogInputBar.Template.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(id), AnalyticsParamMappersKt.toChannelParam(channelId));
                    analyticsTracker.track(clickedEvent);
                    SelectTemplateFragmentParams selectTemplateFragmentParams = new SelectTemplateFragmentParams(id, viewModel.conversationId.getUserId());
                    StringResource stringResource = DeeplinkStrings.whatsappTemplatesList;
                    eventSink.post(new DeeplinkAction(stringResource, selectTemplateFragmentParams, 4));
                } else if (sendError == SendError.FB_TIMED_OUT) {
                    // FB_TIMED_OUT and IG_TIMED_OUT each open a different help link in a custom
                    // tab instead of offering a template.
                    TextValue.Resource formatResource = TextViewBinder.formatResource(R.string.href_broadcasting_content, new Object[0], null, 6);
                    eventSink.post(new CustomTabAction(formatResource));
                } else if (sendError == SendError.IG_TIMED_OUT) {
                    TextValue.Resource formatResource2 = TextViewBinder.formatResource(R.string.href_24_hour_rule, new Object[0], null, 6);
                    eventSink.post(new CustomTabAction(formatResource2));
                } else if (sendError == SendError.CHANNEL_REMOVED) {
                    // A removed channel deeplinks to the connected-channels screen for this page.
                    ConnectedChannelsParams connectedChannelsParams = new ConnectedChannelsParams(id, null, 2, null);
                    StringResource connectedChannels = DeeplinkStrings.connectedChannels;
                    eventSink.post(new DeeplinkAction(connectedChannels, connectedChannelsParams, 4));
                } else if (sendError == SendError.WA_NEED_UPGRADE) {
                    // Both upgrade errors record a marketing block with a channel-specific reason.
                    // They then post PricingAction through viewModel.post instead of posting to
                    // eventSink directly, so whatever post does applies here.
                    MarketingBlockTracker.track(marketingAnalytics, id, BlockReason$LiveChat$SendMessageWhatsapp.INSTANCE);
                    viewModel.post(PricingAction.INSTANCE);
                } else if (sendError == SendError.SMS_NEED_UPGRADE) {
                    MarketingBlockTracker.track(marketingAnalytics, id, BlockReason$LiveChat$SendMessageSms.INSTANCE);
                    viewModel.post(PricingAction.INSTANCE);
                } else if (sendError == SendError.NO_SEAT) {
                    // NO_SEAT and NO_OPT_IN open the user-roles and contacts-overview help pages,
                    // and both TT errors share the help-center link.
                    TextValue.Resource formatResource3 = TextViewBinder.formatResource(R.string.href_user_roles, new Object[0], null, 6);
                    eventSink.post(new CustomTabAction(formatResource3));
                } else if (sendError == SendError.NO_OPT_IN) {
                    TextValue.Resource formatResource4 = TextViewBinder.formatResource(R.string.href_contacts_overview, new Object[0], null, 6);
                    eventSink.post(new CustomTabAction(formatResource4));
                } else if (sendError == SendError.TT_MESSAGES_LIMIT || sendError == SendError.TT_TIMED_OUT) {
                    TextValue.Resource formatResource5 = TextViewBinder.formatResource(R.string.href_help_center, new Object[0], null, 6);
                    eventSink.post(new CustomTabAction(formatResource5));
                }
                return unit;
            case 1:
                String str = (String) obj;
                BaseViewModel viewModel2 = messageListFragment.getViewModel();
                // The string is wrapped as a plain text value, so it is opened as given with no
                // resource lookup.
                viewModel2.eventSink.post(new CustomTabAction(new TextValue.Chars(str, null)));
                return unit;
            default:
                String str2 = (String) obj;
                MutableStateFlow2 mutableStateFlow2 = messageListFragment.getViewModel().startFlow;
                // The string replaces the current startFlow value, with null passed as the first
                // argument to set.
                mutableStateFlow2.set(null, str2);
                return unit;
        }
    }
}
