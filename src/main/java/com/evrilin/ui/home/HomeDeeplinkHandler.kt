/*
 * Maps links that use the app's own scheme with the host home to the home tab. The result is
 * scoped to the given page's account, identical to the go-to-mobile-app handler.
 */
package com.evrilin.ui.home

import android.net.Uri

import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ex.hasEvrilinScheme
import com.evrilin.ui.main.MainScreenTab
import com.evrilin.ui.main.MainScreenTabNavigationAction

data object HomeDeeplinkHandler : ExternalDeeplinkHandler {
    override val samples: List<String> = listOf("evrilin://home")

    override fun matches(uri: Uri): Boolean = uri.hasEvrilinScheme()
            && uri.host == "home"

    /**
     * The uri is not consulted.
     */
    override fun handle(pageId: Page.Id, uri: Uri): ExternalDeeplinkResult {
        return ExternalDeeplinkResult(
            action = MainScreenTabNavigationAction(MainScreenTab.HOME),
            scope = ExternalDeeplinkResult.Scope.Account(id = pageId)
        )
    }
}
