/*
 * Turns a quick-campaign deep link into a navigation result for the automations promo screen.
 * matches accepts only links whose id query parameter parses as a long. handle then reads that
 * same id and wraps it, with the page id, in a DeeplinkAction and a DeeplinkContext. The handler
 * holds no per-link state, so the single INSTANCE serves every link.
 */
package app.automations.links;

import android.net.Uri;

import checks.Preconditions;

import com.bumptech.glide.c_2;
import com.evrilin.analytics.ScreenName;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams;

import deeplink.DeeplinkContext;
import deeplink.DeeplinkHandler;
import deeplink.DeeplinkResult;

import app.channels.systemfield.DeeplinkStrings;

import java.util.List;

import app.channels.events.DeeplinkAction;

import text.StringNumbersKt;

import app.collections2.AppUtils;

public final class QuickCampaignDeeplinkHandler implements DeeplinkHandler {
    public static final QuickCampaignDeeplinkHandler INSTANCE = new QuickCampaignDeeplinkHandler();
    public static final List deeplinkPatterns = AppUtils.singletonListOf("evrilin://automations/quick_campaign?id={quick_campaign_id}");

    @Override
    public final DeeplinkResult handle(Page.Id pageId, Uri uri) {
        uri.getClass();
        String path = uri.getQueryParameter("id");
        Number valueOf = null;
        if (path != null) {
            valueOf = StringNumbersKt.toLongOrNull(path);
        }
        DeeplinkContext deeplinkContext = new DeeplinkContext(pageId);
        ScreenName screenName = ScreenName.AutomationsListPredefinedTemplates.INSTANCE;
        if (valueOf != null) {
            // The promo params carry the page id, the predefined-templates screen name, the
            // "automation_changed" string and the parsed id.
            return new DeeplinkResult(new DeeplinkAction(DeeplinkStrings.automationsPromo, new AutomationPromoParams.QuickCampaign(pageId, screenName, "automation_changed", valueOf.longValue(), null), 4), deeplinkContext);
        }
        // matches requires a numeric id, so a matched link does not reach this failure.
        Preconditions.throwIllegalState("Required value was null.");
        return null;
    }

    @Override
    public final boolean matches(Uri uri) {
        uri.getClass();
        // The && chain stops at the first false test, so toLongOrNull only runs on an id that is
        // present.
        return c_2.k(uri) && uri.getPathSegments().contains("quick_campaign") && uri.getQueryParameter("id") != null
                && StringNumbersKt.toLongOrNull(uri.getQueryParameter("id")) != null;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickCampaignDeeplinkHandler)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash agrees with equals, which treats every QuickCampaignDeeplinkHandler as
     * equal.
     */
    public final int hashCode() {
        return 169683423;
    }

    public final String toString() {
        return "AutomationQuickCampaignDeeplinkHandler";
    }
}
