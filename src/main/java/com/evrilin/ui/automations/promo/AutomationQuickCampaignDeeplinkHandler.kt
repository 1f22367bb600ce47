/*
 * Recognises automations deeplinks that carry a numeric quick campaign id and turns them into a
 * navigation action that opens the automations promo screen for that campaign. The caller is
 * expected to call matches first, because handle reads the id again and throws if it is missing.
 * The result is scoped to the account of the given page.
 */
package com.evrilin.ui.automations.promo

import android.net.Uri
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.base.isAutomationsDeeplink
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams

data object AutomationQuickCampaignDeeplinkHandler : ExternalDeeplinkHandler {

    override val samples: List<String> = listOf("evrilin://automations/quick_campaign?id={quick_campaign_id}")

    /**
     * Checks that an id is present and numeric, so handle can parse it.
     */
    override fun matches(uri: Uri): Boolean {
        // quick_campaign may be any path segment, not only the last. An id such as "abc" or "12.5"
        // makes toLongOrNull return null, so the uri is rejected.
        return uri.isAutomationsDeeplink()
            && uri.pathSegments.contains("quick_campaign")
            && uri.getQueryParameter("id")?.toLongOrNull() != null
    }

    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        // matches lets only a numeric id through, so requireNotNull below holds.
        val quickCampaignId = uri.getQueryParameter("id")?.toLongOrNull()
        // campaign is null, so the promo screen receives only the campaign id. The predefined
        // templates screen name and the "automation_changed" result key are passed to the promo
        // params as they are.
        return ExternalDeeplinkResult(
            action = GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationsPromo,
                params = AutomationPromoParams.QuickCampaign(
                    pageId = pageId,
                    sourceScreenName = ScreenName.AutomationsListPredefinedTemplates,
                    resultKey = "automation_changed",
                    campaignId = requireNotNull(quickCampaignId),
                    campaign = null,
                )
            ),
            scope = ExternalDeeplinkResult.Scope.Account(pageId)
        )
    }
}
