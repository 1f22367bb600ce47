/*
 * Turns an external automations-templates link into a navigation to the templates list for one
 * account. matches() decides whether a link belongs here, and handle() is expected to run
 * afterwards on a link that matched. handle() reads two optional query parameters, source and
 * quick_campaigns_only, and turns them into the screen's fragment parameters.
 */
package com.evrilin.ui.automations.templates

import android.net.Uri
import com.evrilin.analytics.ScreenName
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.base.isAutomationsDeeplink
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams

data object AutomationTemplatesDeeplinkHandler : ExternalDeeplinkHandler {

    override val samples = listOf(
        "evrilin://automations/templates",
        "evrilin://automations/templates?quick_campaigns_only=true",
    )

    /**
     * Both conditions must hold: the link must be an automations deeplink, and "templates" must
     * appear as a path segment anywhere in the path.
     */
    override fun matches(uri: Uri): Boolean {
        return uri.isAutomationsDeeplink() && uri.pathSegments.contains("templates")
    }

    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        val source = uri.getQueryParameter("source")
        // This is a plain, case-sensitive string comparison. A missing source, or a value such as
        // "stories", falls back to Deeplink.
        val screenName = if (source == ScreenName.Stories.name) {
            ScreenName.Stories
        } else {
            ScreenName.Deeplink
        }

        // toBoolean() is true only for "true", ignoring case. So "1" or an absent parameter both
        // give false.
        val quickCampaignsOnly =
            uri.getQueryParameter("quick_campaigns_only")?.toBoolean() ?: false

        // shouldShowTriggers is the inverse of the flag, so quick_campaigns_only=true hides the
        // triggers.
        return ExternalDeeplinkResult(
            action = GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationsTemplates,
                params = TemplatesListFragmentParams(
                    pageId = pageId,
                    sourceScreenName = screenName,
                    resultKey = "",
                    shouldShowTriggers = quickCampaignsOnly.not(),
                )
            ),
            scope = ExternalDeeplinkResult.Scope.Account(pageId),
        )
    }
}
