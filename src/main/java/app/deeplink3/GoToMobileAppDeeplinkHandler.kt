/*
 * Matches allowed HTTPS links whose path is the single segment go-to-mobile-app and resolves them
 * to the home tab's conversation starter, with a context for the given page id.
 */
package app.deeplink3

import android.net.Uri
import com.evrilin.domain.entity.Page
import com.evrilin.ui.main.MainScreenTab
import en.DeeplinkContext
import en.DeeplinkHandler
import en.DeeplinkResult
import app.util5.isAllowedHttpsUri
import app.main.navigation.ConversationStarterCreator

data object GoToMobileAppDeeplinkHandler : DeeplinkHandler {

    override fun matches(uri: Uri): Boolean {
        // An extra segment, as in /go-to-mobile-app/x, fails the size check.
        return uri.isAllowedHttpsUri() && uri.pathSegments.size == 1 && uri.pathSegments[0] == "go-to-mobile-app"
    }

    override fun resolve(pageId: Page.Id, uri: Uri): DeeplinkResult {
        return DeeplinkResult(
            screen = ConversationStarterCreator(MainScreenTab.HOME),
            context = DeeplinkContext(pageId)
        )
    }

    @JvmField
    val urls: List<String> = listOf(
        "https://evrilin.com/go-to-mobile-app",
        "https://app.evrilin.com/go-to-mobile-app"
    )
}
