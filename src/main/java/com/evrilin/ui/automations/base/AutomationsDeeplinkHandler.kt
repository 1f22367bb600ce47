/*
 * Recognises the bare automations deeplink and turns it into navigation to the main screen's
 * Automations tab, scoped to the account of the given page.
 */
package com.evrilin.ui.automations.base

import android.net.Uri
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ui.main.MainScreenTab
import com.evrilin.ui.main.MainScreenTabNavigationAction

data object AutomationsDeeplinkHandler : ExternalDeeplinkHandler {
    /**
     * Any path segment makes this false, so only the root form with no path, like the sample,
     * matches.
     */
    override fun matches(uri: Uri): Boolean {
        return uri.isAutomationsDeeplink() && uri.pathSegments.isEmpty()
    }

    /**
     * The uri is not read; the result depends only on pageId.
     */
    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        return ExternalDeeplinkResult(
            action = MainScreenTabNavigationAction(MainScreenTab.AUTOMATIONS),
            scope = ExternalDeeplinkResult.Scope.Account(id = pageId)
        )
    }

    override val samples: List<String> = listOf("evrilin://automations")
}
