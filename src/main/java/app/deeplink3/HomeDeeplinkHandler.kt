/*
 * Matches app-scheme URIs whose host is home, whatever their path or query, and resolves them to
 * the home tab's conversation starter. The context for that starter carries the given page id.
 */
package app.deeplink3

import android.net.Uri
import com.evrilin.domain.entity.Page
import com.evrilin.ui.main.MainScreenTab
import en.DeeplinkContext
import en.DeeplinkHandler
import en.DeeplinkResult
import app.util5.isAppScheme
import app.main.navigation.ConversationStarterCreator

data object HomeDeeplinkHandler : DeeplinkHandler {

    override fun matches(uri: Uri): Boolean {
        return uri.isAppScheme() && uri.host == "home"
    }

    override fun resolve(pageId: Page.Id, uri: Uri): DeeplinkResult {
        return DeeplinkResult(
            screen = ConversationStarterCreator(MainScreenTab.HOME),
            context = DeeplinkContext(pageId)
        )
    }

    @JvmField
    val urls: List<String> = listOf(
        "evrilin://home"
    )
}
