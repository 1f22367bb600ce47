/*
 * Reacts to a blocked automation on one page. It maps the keywords state to a marketing block
 * reason, records that reason with the analytics tracker when there is one, and then asks the
 * navigator to open a browser action. That action carries a link formatted from a string resource
 * with the page id filled in. Only the two pro-requirement states produce a reason; any other
 * state skips tracking but still navigates.
 */
package app.automation.block;

import com.evrilin.R;
import com.evrilin.analytics.marketing.BlockReason;
import com.evrilin.analytics.marketing.BlockReason$BasicBuilder$Automation$FennoZa$AnyPost;
import com.evrilin.analytics.marketing.BlockReason$BasicBuilder$Automation$FennoZa$NextPost;
import com.evrilin.analytics.marketing.BlockTracker;
import com.evrilin.analytics.marketing.MarketingAnalytics;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.Page;

import app.automations.KeywordsState;
import app.automations.ProRequirement;
import app.automation.events.BlockEventHandler;
import app.channels.events.BrowserAction;
import app.coroutine.ScreenEventHandler;
import app.fennoza.trigger.FennoZaTrigger;

public final class AutomationBlockHandler implements BlockEventHandler {
    public final Page.Id pageId;
    public final ScreenEventHandler navigator;
    public final FennoZaTrigger proAccess;
    public final MarketingAnalytics tracker;

    @Override
    public final void handle(KeywordsState state) {
        // Stays null for every state except the two pro-requirement ones, and the null is what
        // skips tracking below.
        BlockReason reason;
        if(state == ProRequirement.AllPostsProRequired) {
            reason = BlockReason$BasicBuilder$Automation$FennoZa$AnyPost.INSTANCE;
        } else if(state == ProRequirement.NextPostProRequired) {
            reason = BlockReason$BasicBuilder$Automation$FennoZa$NextPost.INSTANCE;
        } else {
            reason = null;
        }

        Page.Id id = this.pageId;
        if(reason != null) {
            BlockTracker.track(this.tracker, id, reason);
        }

        // Open the billing settings page for this page
        BrowserAction action = new BrowserAction(TextViewBinder.formatResource(R.string.href_evrilin_settings_billing, new Object[]{id.asStringId()}, null, 6));
        // This runs whether or not a reason was tracked, so every call ends by opening the billing
        // link.
        this.navigator.invoke(action);
    }

    public AutomationBlockHandler(Page.Id pageId, ScreenEventHandler navigator, FennoZaTrigger proAccess, MarketingAnalytics tracker) {
        super();
        this.pageId = pageId;
        this.navigator = navigator;
        this.proAccess = proAccess;
        this.tracker = tracker;
    }
}
