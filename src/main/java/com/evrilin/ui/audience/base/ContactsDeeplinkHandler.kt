/*
 * Recognises the app-scheme link with host "contacts" and turns it into a switch to the main
 * screen's audience tab, scoped to the account of the given page.
 */
package com.evrilin.ui.audience.base

import android.net.Uri
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ex.hasEvrilinScheme
import com.evrilin.ui.main.MainScreenTab
import com.evrilin.ui.main.MainScreenTabNavigationAction

internal data object ContactsDeeplinkHandler : ExternalDeeplinkHandler {
    override val samples: List<String> = listOf(
        "evrilin://contacts"
    )

    override fun matches(uri: Uri): Boolean {
        return uri.hasEvrilinScheme() && uri.host == "contacts" && uri.pathSegments.isEmpty()
    }

    /**
     * The uri is not read here, so every matching link produces the same action.
     */
    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        return ExternalDeeplinkResult(
            action = MainScreenTabNavigationAction(MainScreenTab.AUDIENCE),
            scope = ExternalDeeplinkResult.Scope.Account(pageId)
        )
    }
}
