/*
 * Recognizes the web link whose only path segment is go-to-mobile-app and turns it into navigation
 * to the home tab. The result is scoped to the account of the page passed to handle.
 */
package com.evrilin.ui.home

import android.net.Uri

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ex.isEvrilinAppLink
import com.evrilin.ui.main.MainScreenTab
import com.evrilin.ui.main.MainScreenTabNavigationAction

data object GoToMobileAppDeeplinkHandler : ExternalDeeplinkHandler {

    override val samples: List<String> = listOf(
        "https://evrilin.com/go-to-mobile-app",
        "https://app.evrilin.com/go-to-mobile-app"
    )

    /**
     * Exactly one path segment is required, so both the bare root and /go-to-mobile-app/extra fail
     * to match. Whether the host is accepted is decided by isEvrilinAppLink.
     */
    override fun matches(uri: Uri): Boolean = uri.isEvrilinAppLink
            && uri.pathSegments.size == 1
            && uri.pathSegments[0] == "go-to-mobile-app"

    /**
     * The uri is never read, so every matching link yields the same result.
     */
    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        return ExternalDeeplinkResult(
            action = MainScreenTabNavigationAction(MainScreenTab.HOME),
            scope = ExternalDeeplinkResult.Scope.Account(id = pageId)
        )
    }
}
