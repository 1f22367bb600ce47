/*
 * Matches an app-scheme link whose host is live_chat and which has no path segments. It maps that
 * link to the main tab screen opened on the live chat tab, and carries the active page id in the
 * deeplink context.
 */
package app.livechat.filter

import android.net.Uri
import app.main.navigation.MainTabScreen
import app.util5.isAppScheme
import com.evrilin.domain.entity.Page
import com.evrilin.ui.main.MainScreenTab
import deeplink.DeeplinkContext
import deeplink.DeeplinkHandler
import deeplink.DeeplinkResult

data object LiveChatDeeplinkHandler : DeeplinkHandler {

    @JvmField
    val LINKS = listOf("evrilin://live_chat")

    override fun matches(uri: Uri): Boolean =
            uri.isAppScheme &&
            uri.host == "live_chat" &&
            uri.pathSegments.isEmpty()

    override fun createScreen(activePageId: Page.Id, uri: Uri): DeeplinkResult {
        return DeeplinkResult(MainTabScreen(initTab = MainScreenTab.LIVE_CHAT), DeeplinkContext(activePageId))
    }
}
