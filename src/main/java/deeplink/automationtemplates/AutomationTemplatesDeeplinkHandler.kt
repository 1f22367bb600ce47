/*
 * Recognizes template-list deep links and builds an action that opens the automations templates
 * fragment for the given page, choosing the screen name from the source parameter and whether to
 * show the blank tab from quick_campaigns_only.
 */
package deeplink.automationtemplates

import android.net.Uri
import com.bumptech.glide.c_2
import com.evrilin.analytics.ScreenName
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams
import deeplink.DeeplinkContext
import deeplink.DeeplinkHandler
import deeplink.DeeplinkResult
import app.channels.systemfield.DeeplinkStrings
import app.channels.events.DeeplinkAction

// evrilin://automations/templates
data object AutomationTemplatesDeeplinkHandler : DeeplinkHandler {
    val patterns: List<String> = listOf(
        "evrilin://automations/templates",
        "evrilin://automations/templates?quick_campaigns_only=true"
    )

    override fun matches(uri: Uri): Boolean {
        return c_2.k(uri) && uri.pathSegments.contains("templates")
    }

    override fun handle(pageId: Page.Id, uri: Uri): DeeplinkResult {
        val sourceName = uri.getQueryParameter("source")
        // Only an exact Stories source gives ScreenName.Stories; a missing or different value
        // gives Deeplink.
        val screenName = if (sourceName == ScreenName.Stories.name) {
            ScreenName.Stories
        } else {
            ScreenName.Deeplink
        }
        // A missing parameter gives false, so the blank tab shows; only true, in any letter case,
        // hides it.
        val isOnlyQuickCampaigns = uri.getQueryParameter("quick_campaigns_only").toBoolean()

        val message = ""

        val action = DeeplinkAction(
            fragmentName = DeeplinkStrings.automationsTemplates,
            args = TemplatesListFragmentParams(
                pageId = pageId,
                screenName = screenName,
                message = message,
                showBlankTab = !isOnlyQuickCampaigns
            )
        )

        return DeeplinkResult(action, DeeplinkContext(pageId))
    }
}
