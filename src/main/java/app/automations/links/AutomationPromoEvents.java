/*
 * Sends an analytics event when the user taps setup on a default-reply or keyword automation. Each
 * method picks the event type from the channel. TikTok and WhatsApp get the shared setup-template
 * click event, which carries the account, the channel and the automation type. Every other channel
 * gets a promo-specific click event that carries only the account id.
 */
package app.automations.links;

import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.mobile.analytics.generated.AutomationTypeParam;
import com.mobile.analytics.generated.AutomationsPromo;
import com.mobile.analytics.generated.AutomationsSetupTemplate;

import com.mobile.analytics.AnalyticsTracker;

public abstract class AutomationPromoEvents {
    public static final void trackDefaultReplySetupClicked(AnalyticsTracker analytics, Page.Id pageId, ChannelId channelId) {
        // Calling getClass on each argument makes a null page id or channel fail here, before any
        // event is built.
        pageId.getClass();
        channelId.getClass();
        // The same two-type test appears in both methods, so both route a given channel the same
        // way only while the two tests agree.
        if ((channelId instanceof ChannelId.TikTok) || (channelId instanceof ChannelId.Whatsapp)) {
            analytics.track(new AutomationsSetupTemplate.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId), AnalyticsParamMappersKt.toChannelParam(channelId), AutomationTypeParam.Default_reply.INSTANCE));
        } else {
            analytics.track(new AutomationsPromo.DefaultReply.Setup.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId)));
        }
    }

    public static final void trackKeywordsSetupClicked(AnalyticsTracker analytics, Page.Id pageId, ChannelId channelId) {
        pageId.getClass();
        channelId.getClass();
        if ((channelId instanceof ChannelId.TikTok) || (channelId instanceof ChannelId.Whatsapp)) {
            analytics.track(new AutomationsSetupTemplate.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId), AnalyticsParamMappersKt.toChannelParam(channelId), AutomationTypeParam.Keywords.INSTANCE));
        } else {
            analytics.track(new AutomationsPromo.Keywords.Setup.ClickedEvent(AnalyticsParamMappersKt.toAccountIdParam(pageId)));
        }
    }
}
