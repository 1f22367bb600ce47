/*
 * Recognises the bare live chat deeplink and turns it into a switch to the live chat tab of the
 * main screen. matches decides whether a Uri belongs to this handler. handle then builds the
 * result from the tab action and an account scope for the given page.
 */
package com.evrilin.ui.livechat

import android.net.Uri
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkHandler
import com.evrilin.common.navigation.externaldeeplink.ExternalDeeplinkResult
import com.evrilin.domain.entity.Page
import com.evrilin.ex.hasEvrilinScheme
import com.evrilin.ui.main.MainScreenTab
import com.evrilin.ui.main.MainScreenTabNavigationAction

internal data object LiveChatDeeplinkHandler : ExternalDeeplinkHandler {
    override val samples = listOf("evrilin://live_chat")
    override fun matches(uri: Uri): Boolean {
        // A Uri with any path segment, such as one with an extra path after live_chat, is
        // rejected. The query string is not checked.
        return uri.hasEvrilinScheme() && uri.host == "live_chat" && uri.pathSegments.isEmpty()
    }

    override fun handle(
        pageId: Page.Id,
        uri: Uri
    ): ExternalDeeplinkResult {
        val action = MainScreenTabNavigationAction(MainScreenTab.LIVE_CHAT)
        // The result is tied to the page passed in, not to anything read from the Uri.
        val scope = ExternalDeeplinkResult.Scope.Account(pageId)
        return ExternalDeeplinkResult(action, scope)
    }
}
